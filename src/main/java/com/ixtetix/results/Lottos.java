/*
 * Shows lotto results for a user-chosen location, lets the user pick which games to show, and
 * places banner and interstitial ads. Location, game lists, the per-location game selection and
 * the welcome flag all live in the default SharedPreferences as delimited strings, which the
 * helper getters parse. refresh() drives a load: it needs a location (else the location picker
 * opens), fills the list from the repository, then starts a worker thread whose run() fetches data
 * and signals loadHandler back on the UI thread. The selectedIds field holds the working game
 * selection while the game picker is open; saveSelectedIds persists it.
 */
package com.ixtetix.results;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.List;

public class Lottos extends ListActivity implements Runnable {

	private Handler loadHandler;
	/**
	 * Subset of results whose ids are in the current selection; this is what the list adapter
	 * shows.
	 */
	private ArrayList visibleResults;
	private List results;
	private LottoPreferences repository;
	ProgressDialog progressDialog;
	boolean downloadOk;
	/**
	 * Comma-separated game ids being edited by the game picker, in the same format as the stored
	 * selection.
	 */
	String selectedIds;
	
	/**
	 * Static, so the slot list is shared by every instance of this activity; viewHistoryHandler
	 * reads it to decide which interstitial to show.
	 */
	static ArrayList interstitialSlots;
	private InterstitialAd adMobInterstitial;
	private com.amazon.device.ads.InterstitialAd amazonInterstitial;
	
	static ArrayList bannerSlots;
	RelativeLayout adContainer;
	RelativeLayout.LayoutParams adLayoutParams;
	AdView adMobBanner;
	AdLayout amazonBanner;
	
    /**
     * Maps a picker index back to its record in the ";"-separated statelist, whose records are
     * "id,code". Only a change of location id clears the stored game lists and triggers a reload;
     * an index past the end leaves selectedLoc null and does nothing.
     */
    final void selectLocation(int index)
    {
    	String selectedLoc = null;
    	int itemCtr = 0;
    	
    	for (String loc : getString(R.string.statelist).split(";"))
    	{
    		if (itemCtr == index)
    		{
    			selectedLoc = loc;
    			break;
    		}
    		itemCtr++;
    	}
    	
    	if (selectedLoc != null && getLocationId().equals(selectedLoc.split(",")[0]) == false)
    	{
	    	SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(this).edit();
	    	// The stored game id and name lists belong to the old location, so they are blanked
	    	// before the new location is saved.
	    	prefs.putString("LottoIdList", "");
	    	prefs.putString("LottoList", "");
	    	prefs.putString("myLocation", selectedLoc);
	        prefs.commit();
	        refresh();
    	}
    	
    }
    
    /**
     * Rebuilds selectedIds after one checkbox change in the game picker, mapping gameIndex to an
     * id through the default id list. Example: defaults "1,2,3", current "3", checking index 0
     * gives gameId "1" and the result "1,3". Unchecking index 2 from "1,3" removes "3" and gives
     * "1".
     */
    final void updateSelectedGames(int gameIndex, boolean gameSelected)
    {
    	String newSelection = "";
    	String currentIds = selectedIds;
    	String defaultIds = getDefaultIds();
    	String gameId = "";
    	
    	String[] defaultIdArr = defaultIds.split(",");
    	// An index past the default list leaves gameId empty, so the change matches no real game.
    	if (gameIndex < defaultIdArr.length) gameId = defaultIdArr[gameIndex];
    	
    	if (gameSelected)
    	{
    		// Walking the default ids in the outer loop keeps the new selection in default order
    		// and adds each id at most once.
    		for (String id : defaultIdArr)
    		{
	    		for (String selected : currentIds.split(","))
	    		{
	    			if (id.equals(gameId) || selected.equals(id))
	    			{
	    				if (newSelection.length() > 0) newSelection += ",";
	    	    		newSelection += id;
	    	    		break;
	    			}
	    		}
    		}    		
    	} else {
    		// Removal keeps the remaining ids in their current order.
    		for (String selected : currentIds.split(","))
    		{
    			if (selected.equals(gameId) == false)
    			{
    				if (newSelection.length() > 0) newSelection += ",";
    				newSelection += selected;
    			}
    		}
    	}

    	selectedIds = newSelection;
    }

    private void showGameInfo(Integer gameId)
    {
    	// The menu passes game ids as Integer, but the repository looks them up as strings; no
    	// dialog is shown when the lookup returns null.
    	LottoInfo result = repository.loadLottoInfo(gameId.toString());
    	if (result != null)
    	{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(result.name);
			builder.setMessage(result.description);
			builder.setCancelable(false);
			builder.setNeutralButton("OK", new GameInfoDismissListener(this));
			builder.show();
    	}    	
    }
    
    /**
     * Exact match against the stored, comma-split selection, so "1" does not match "12".
     */
    private boolean isGameSelected(String gameId)
    {
    	boolean selected = false;
    	for (String id : getSelectedIds().split(","))
    	{
    		if (id.equals(gameId))
    		{
    			selected = true;
    			break;
    		}
    	}
    	return selected;
    }
	
    /**
     * The key carries the location code, so each location keeps its own game selection.
     */
    final boolean saveSelectedIds(String selected)
    {
    	SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(this).edit();
        prefs.putString("myLottoIdList" + getLocationCode(), selected);
        prefs.commit();
        return true;
    }

    /**
     * A new handler is created before showProgress starts the worker thread, so run() always has a
     * handler to post to. selectedIds is reset here and reloaded from preferences by updateList.
     */
    private void refresh()
    {
    	try
    	{
	    	loadHandler = new LottosLoadHandler(this);
	    	selectedIds = "";
	    	
			// An empty stored location splits to an empty id, which sends the user to the picker
			// instead of loading data.
			if (getLocationId().length() < 1)
			{
				showLocationPicker();
			} else {
				trackScreen("main");
				updateList();
				showProgress();
				showWelcome();
			}
    	} catch (Throwable exc) {
    	}
    }
    
    private void trackScreen(String screen)
    {
    	try
    	{
    		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS)
    		{
	    		Tracker tracker = ((LottoApp)getApplication()).getTracker(LottoApp.TrackerType.APP_TRACKER);
	    		// The screen name gets the location code appended, e.g. "main" becomes "main_"
	    		// plus the code. It is cleared after the hit so later hits do not carry it.
	    		tracker.setScreenName(screen + "_" + getLocationCode());
	    		tracker.send(new HitBuilders.AppViewBuilder().build());
	    		tracker.setScreenName(null);
    		}
    	} catch (Throwable exc) {
    	}
    }
	    
    private boolean isTablet()
    {
    	try
    	{
	        // Large and extra-large screen layouts count as tablets; onCreate locks every other
	        // device to portrait.
	        int size = getResources().getConfiguration().screenLayout
	                & Configuration.SCREENLAYOUT_SIZE_MASK;
	        return (size == Configuration.SCREENLAYOUT_SIZE_LARGE || size == Configuration.SCREENLAYOUT_SIZE_XLARGE);
    	} catch (Throwable exc) {
    		return false;
    	}	
    }
    
    private boolean isAmazonStore()
    {
    	boolean isAmazon = false;
    	
    	try
    	{
    		// Compares the installer package name with a fixed name. If the installer name is
    		// null, the exception is caught and the result stays false.
    		isAmazon = this.getPackageManager().getInstallerPackageName(this.getPackageName()).equals("com.amazon.venezia");
    	} catch (Throwable exc) {
    	}
    	
    	return isAmazon;
    }
    
    private void showWelcome()
    {
    	// The welcome dialog appears only while the "welcome" preference is empty;
    	// markWelcomeShown writes a non-empty value, so it does not show again.
    	if (isFirstLaunch()) {
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("Welcome");
	    	builder.setMessage(getString(R.string.welcomeMessage));
	    	builder.setCancelable(false);
	    	builder.setNeutralButton("Dismiss", new WelcomeDismissListener(this));
	    	builder.show();
    	}
    }
    
    final void markWelcomeShown()
    {
    	SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(this).edit();
    	prefs.putString("welcome", "welcome");
    	prefs.commit();    	
    }
    
    private void showLocationPicker()
    {
    	String selectLocation = "";
    	int ctr = 0;
    	String locationId = "";
    	int initialSelect = -1;
    	
    	// Only the id part of each "id,code" record becomes a choice, in statelist order, so a
    	// chosen index matches what selectLocation looks up.
    	for (String loc : getString(R.string.statelist).split(";"))
    	{
    		locationId = loc.split(",")[0];
    		if (selectLocation.length() > 0) selectLocation += ",";
    		selectLocation += locationId;
    		if (locationId.equals(getLocationId()))
    		{
    			initialSelect = ctr;
    		}
    		ctr++;
    	}
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Pick your location");
    	
    	// With no saved location matching, no item is preselected and the dialog cannot be
    	// cancelled, so the user has to choose a location.
    	if (initialSelect == -1)
    	{
    		builder.setCancelable(false);
    	}
    	builder.setSingleChoiceItems(selectLocation.split(","), initialSelect, new LocationChoiceListener(this));
    	builder.show();
    }

    final void showGamePicker()
    {
    	String selectGame = "";
    	int ctr = 0;
    	String gameId = "";
    	
    	String gameList = getGameList();
    	// Game records are "id,name" with "," as the field separator, so this prize text is
    	// collapsed to keep such a name from splitting. For example "12,Win $100,000" becomes
    	// "12,Win $100000".
    	gameList = gameList.replace("$100,000", "$100000");
    	
    	for (String game : gameList.split(";"))
    	{
    		gameId = game.split(",")[1];
    		if (selectGame.length() > 0) selectGame += ",";
    		selectGame += gameId;
    		ctr++;
    	}
    	
		// One checkbox state per game record, in the same order as the labels, checked where the
		// record's id is in the current selection.
		boolean[] choices = new boolean[gameList.split(";").length];
		ctr = 0;
		
		for (String game : gameList.split(";"))
		{
			if (isGameSelected(game.split(",")[0]))
			{
				choices[ctr] = true;
			}
			ctr++;
		}
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Pick your lotto games");
    	builder.setCancelable(false);
    	builder.setMultiChoiceItems(selectGame.split(","),  choices, new GameCheckListener(this));
		builder.setPositiveButton("OK", new GamePickConfirmListener(this));
		builder.show();
    }
    
    private void showProgress()
    {
    	// The dialog can be cancelled, but cancelling does not stop the worker thread started
    	// below.
    	progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait while loading...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.show();
        
        (new Thread(this)).start();
    }
    
    
    final void updateList()
    {
    	try
    	{
    		
    		// The visible list is rebuilt from scratch on each call, so games that were deselected
    		// drop out.
    		visibleResults = new ArrayList();
			setTitle(getLocationId());
			TextView lastUpdate = (TextView)findViewById(R.id.lastUpdate);
			if (lastUpdate != null) lastUpdate.setText("UPDATED " + getLastUpdate());
	    	// Loads the stored selection, or the defaults when none is stored, before filtering.
	    	selectedIds = getSelectedIds();
	    	
	    	results = repository.getVisibleLottos();
	    	
	    	// Copy selected results to visible list
	    	if (results != null) {
		    	for (Object obj : results)
		    	{
		    		LottoInfo result = (LottoInfo)obj;
		    		if (isGameSelected(result.lottoId))  visibleResults.add(result);
		    	}
		
		    	// The adapter is replaced only when the repository returned results, so a null
		    	// result leaves the previous list in place.
		    	setListAdapter(new ResultsAdapter(this, R.layout.lottos_row, visibleResults));
	    	}
    	} catch (Throwable exc) {
    	}
    }
    
    private String getLocationId()
    {
    	// The stored location is the whole "id,code" record; the id is the part before the first
    	// comma.
    	return PreferenceManager.getDefaultSharedPreferences(this).getString("myLocation", "").split(",")[0];
    }
    
    private boolean isFirstLaunch()
    {
    	return (PreferenceManager.getDefaultSharedPreferences(this).getString("welcome", "").length() <= 0);
    }
    
    private String getLocationCode()
    {
    	// Field 1 of the stored record; it suffixes the selection key and the tracking screen
    	// name.
    	return PreferenceManager.getDefaultSharedPreferences(this).getString("myLocation", "").split(",")[1];
    }
    
    private String getLastUpdate()
    {
    	return PreferenceManager.getDefaultSharedPreferences(this).getString("myLastUpdate", "");
    }

    final void showNetworkError()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(Lottos.this);
    	builder.setTitle("Network Error");
    	builder.setMessage("Error in downloading data. Please check your internet connection or try again later.");
    	builder.setCancelable(false);
    	builder.setNeutralButton("OK", new NetworkErrorDismissListener(this));
    	builder.show();
    }
    
    final void showNoGameError()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(Lottos.this);
    	builder.setTitle("Pick your lotto games");
    	builder.setMessage("At least one lotto game needs to be selected.");
    	builder.setCancelable(false);
    	builder.setNeutralButton("OK", new NoGameSelectedDismissListener(this));
    	builder.show();
    }
    
    final String getSelectedIds()
    {
    	// When no selection is stored for this location, the default id list is used and saved
    	// right away, so it becomes the stored selection.
    	String selected = PreferenceManager.getDefaultSharedPreferences(this).getString("myLottoIdList" + getLocationCode(), "");
    	if (selected.length() < 1)
    	{
    		selected = getDefaultIds();
    		saveSelectedIds(selected);
    	}
    	return selected;
    }
    
    private String getGameList()
    {
    	return PreferenceManager.getDefaultSharedPreferences(this).getString("LottoList", "");
    }
    
    private String getDefaultIds()
    {
    	return PreferenceManager.getDefaultSharedPreferences(this).getString("LottoIdList", "");
    }
    
    private void reloadAds()
    {
    	loadAds();
    }
    
    private void loadAds()
    {
    	// An enabled slot of type "1" builds an AdMob interstitial and type "2" an Amazon one; a
    	// later enabled slot of the same type replaces the earlier one.
    	interstitialSlots = repository.getInterstitialSlots(0);
    	
    	adMobInterstitial = null;
    	amazonInterstitial = null;
    	
    	for (AdSlot slot : (ArrayList<AdSlot>)interstitialSlots)
    	{
	    	if (slot.type.equals("1") && slot.enabled)
	    	{
		    	// Create the interstitial.
		    	adMobInterstitial = new InterstitialAd(this);
		    	adMobInterstitial.setAdUnitId(getString(R.string.adMobHomei));
		    	adMobInterstitial.setAdListener(new AdMobInterstitialListener(this));
		    	AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		    	adMobInterstitial.loadAd(adRequest);
	    	} else if (slot.type.equals("2") && slot.enabled) {
	    		AdRegistration.setAppKey(getString(R.string.adAmazon));
	    		AdRegistration.enableTesting(false);
	    		amazonInterstitial = new com.amazon.device.ads.InterstitialAd(this);
	    		amazonInterstitial.setListener(new AmazonInterstitialListener(this));
    			AdTargetingOptions adOptions = new AdTargetingOptions();
    			amazonInterstitial.loadAd(adOptions);
	    	}
    	}
    	
    	// Only the first enabled banner slot of a known type is shown. Its shown flag is set, and
    	// slots checked before it are reset to false.
    	bannerSlots = repository.getBannerSlots(0);
    	
        // Needs setContentView to have run first; without the ad layout in the view tree no banner
        // is placed.
        adContainer = (RelativeLayout)findViewById(R.id.adLayout);
        adLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (adContainer == null) Log.i("ad", "null");
        if (adContainer != null)
        {
	    	for (AdSlot slot : (ArrayList<AdSlot>)bannerSlots)
	    	{
	    		slot.shown = false;
	    		
	    		if (slot.type.equals("1") && slot.enabled)
	    		{
	    			showAdMobBanner();
	    			slot.shown = true;
	    			break;
	    		} else if (slot.type.equals("2") && slot.enabled)
	    		{
	    			showAmazonBanner();
	    			slot.shown = true;
	    			break;
	    		}
	    	}
        }
    }
    
    final void showAdMobBanner()
    {
    	// The banner view is created once and reused; removeAllViews keeps only one banner in the
    	// container, and each call requests a new ad.
    	if (adMobBanner == null)
    	{
	        adMobBanner = new AdView(this);
	        adMobBanner.setAdSize(AdSize.SMART_BANNER);
	        adMobBanner.setAdUnitId(getString(R.string.adMobHome));
	        adMobBanner.setAdListener(new AdMobBannerListener(this));
    	}
    	
    	adContainer.removeAllViews();
    	
    	adContainer.addView(adMobBanner, adLayoutParams);
    	
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adMobBanner.loadAd(adRequest);
    }
    
    final void showAmazonBanner()
    {
    	AdRegistration.setAppKey(getString(R.string.adAmazon));
    	AdRegistration.enableTesting(false);
     
    	// Same reuse pattern as the AdMob banner, with the app key set again before each load.
    	if (amazonBanner == null)
    	{
    		amazonBanner = new AdLayout(this);
    		amazonBanner.setListener(new AmazonBannerListener(this));
    	}
    	    	
    	adContainer.removeAllViews();
    	
    	adContainer.addView(amazonBanner, adLayoutParams);
    	
    	AdTargetingOptions adOptions = new AdTargetingOptions();
        amazonBanner.loadAd(adOptions);
    }
        
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
    	super.onConfigurationChanged(newConfig);
    	// Only tablets rotate, since phones are locked to portrait, so ads are reloaded only
    	// there.
    	if (isTablet()) reloadAds();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
       super.onCreate(savedInstanceState);
 
       if (isTablet() == false) this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       
       setContentView(R.layout.lottos);
       // The repository has to exist before loadAds, which reads the ad slots from it.
       repository = new LottoPreferences(this);
       loadAds();
       
       refresh();
    }

    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	if (amazonBanner != null) amazonBanner.destroy();
    	if (adMobBanner != null) adMobBanner.destroy();
    }
   
    @Override
	public boolean onOptionsItemSelected(MenuItem item)
    {
    	try
    	{
	        // Group 1 holds the "View Game Info" submenu items, whose item ids are game ids. Every
	        // other item uses the fixed negative ids added in onPrepareOptionsMenu.
	        switch (item.getGroupId())
	        {
	        case 1: // Game Info
	        	if (item.getItemId() > 0) showGameInfo(item.getItemId());
	        	break;
	        default:
		    	// An item id above 1000 outside group 1 just reopens the options menu.
		    	if (item.getItemId() <= 1000)
		    	{
		        	switch (item.getItemId())
		        	{
		        	case -7: // Download
		        		// Jump to Google Play or Amazon app store
		        		Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
		        		downloadIntent.setData(Uri.parse(isAmazonStore() ? getString(R.string.linkDownloadAmzn) : getString(R.string.linkDownload)));  
		        		startActivity(downloadIntent);            		
		        		break;
		        	case -6: // Rate
		        		// Jump to Google Play or Amazon app store
		        		Intent intent = new Intent(Intent.ACTION_VIEW);
		        		intent.setData(Uri.parse(isAmazonStore() ? getString(R.string.linkAppAmzn) : getString(R.string.linkApp)));  
		        		startActivity(intent);            		
		        		break;
		        	case -5: // About
				    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
				    	builder.setTitle(getString(R.string.app_name));
				    	builder.setMessage("Version " + getString(R.string.app_version) + "\n\n" + getString(R.string.app_copyright));
				    	builder.setCancelable(false);
				    	builder.setNeutralButton("OK", new AboutDismissListener(this));
				    	builder.show();
		        		break;
		        	case -4: // Game Picker
		        		showGamePicker();
		        		break;
		        	case -3: // Location
		        		showLocationPicker();
		        		break;
		        	case -2: // Refresh
		        		refresh();
		            	break;
		        	case -1: // Help
                		Intent emailIntent = new Intent(Intent.ACTION_SEND);
                		emailIntent.setType("text/plain");
		             	emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.emailHelp) }); 
		             	// The subject is built from the store-dependent prefix, app name, version
		             	// and location code, with no separator before the code.
		             	emailIntent.putExtra(Intent.EXTRA_SUBJECT, (isAmazonStore() ? "[ANDROID] " : "[Android] ") +
		             			getString(R.string.app_name) + " " + getString(R.string.app_version) + getLocationCode());
		             	emailIntent.putExtra(Intent.EXTRA_TEXT, "");
		             	startActivity(Intent.createChooser(emailIntent, "Send mail"));
		        		break;
		        	}
		    	} else {
		    	  openOptionsMenu();
		    	}
		        break;
	        }
    	} catch (Throwable exc) {
    	}	
        return true;
    }

    @Override
    protected void onPause()
    {
    	// Dismissed here so the dialog is not left attached to a paused activity.
    	if (progressDialog != null)
    	{
    	   	progressDialog.dismiss();
    	}
    	if (adMobBanner != null) adMobBanner.pause();
    	super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
    	super.onPrepareOptionsMenu(menu);
    	
    	// The menu is rebuilt each time it is prepared, so the game submenu follows the current
    	// stored game list; clearing first prevents duplicate items.
    	menu.clear();

    	menu.add(0, -2, 0, R.string.menuRefresh);
    	String games = getGameList();
    	if (games.length() > 0)
    	{
    		int ctr = 0;
    		SubMenu gameInfoMenu = menu.addSubMenu("View Game Info");
    		games = games.replace("$100,000", "$100000");
	    	for (String rec : games.split(";"))
	    	{
	    		String[] parts = rec.split(",");
	    		// Field 0 must parse as an integer because it becomes the menu item id that
	    		// onOptionsItemSelected passes to showGameInfo.
	    		gameInfoMenu.add(1, Integer.parseInt(parts[0]), 0, parts[1]);
	    		ctr++;
	    	}
    	}
    	
    	// The game picker is offered only once a game list is stored.
    	if (games.length() > 0) menu.add(0, -4, 0, R.string.menuLottoGames);
    	menu.add(0, -3, 0, R.string.menuLocation);
    	menu.add(0, -1, 0, R.string.menuGetHelp);
    	menu.add(0, -6, 0, R.string.menuRate);
    	menu.add(0, -5, 0, R.string.menuAbout);

    	menu.add(0, -7, 0, R.string.menuDownload);
    	
        return true;
    }   
    
    @Override
    protected void onRestart()
    {
    	super.onRestart();
    	// Returning to the activity reloads ads and data.
    	loadAds();
    	refresh();
    }
    
    @Override
    protected void onResume()
    {
    	super.onResume();
    	if (adMobBanner != null) adMobBanner.resume();
    }
    
	@Override
	public void run()
	{
    	// Runs on the worker thread started by showProgress. The fetch result is stored before the
    	// empty message 0 goes to loadHandler on the UI thread.
    	downloadOk = (new LottoFetcher(this)).update();   
    	
    	loadHandler.sendEmptyMessage(0);
	}
	
	public void viewHistoryHandler(android.view.View layout)
	{
		try
		{
			LinearLayout tmp = (LinearLayout)layout;
			TextView drawDate = (TextView)tmp.findViewById(R.id.drawDate);
			if (drawDate != null)
			{
				Intent intent = new Intent(this, Drawings.class);
				// The draw-date view's tag holds the lotto id passed to the history screen.
				intent.putExtra("lottoId", drawDate.getTag().toString());
				startActivity(intent);
				
				// Show appropriate interstitial ad (if available)
				if (interstitialSlots.size() > 0)
				{
					for (AdSlot slot: (ArrayList<AdSlot>)interstitialSlots)
					{
						// Only the first matching enabled, shown slot is used. An AdMob
						// interstitial that has not finished loading is skipped, but the loop
						// still stops there.
						if (slot.type.equals("1") && slot.enabled && slot.shown && adMobInterstitial != null)
						{
	    					if (adMobInterstitial.isLoaded()) adMobInterstitial.show();
			    			break;
						} else if (slot.type.equals("2") && slot.enabled && slot.shown && amazonInterstitial != null)
						{
			    			amazonInterstitial.showAd();
		    				break;
						}
					}
				}
			}
		} catch (Throwable exc) {
		}
	}
	
	public void viewInfoHandler(android.view.View layout)
	{
		try
		{
			LinearLayout tmp = (LinearLayout)layout;
			TextView nextDraw = (TextView)tmp.findViewById(R.id.nextDrawing);
			if (nextDraw != null)
			{
				// The next-drawing view's tag holds the numeric game id used to look up its info.
				showGameInfo(Integer.valueOf(nextDraw.getTag().toString()));
			}
		} catch (Throwable exc) {
		}
	}
	   
}
