/*
 * Shows a paged history of draw results for one lotto, whose id comes from the launching intent's
 * "lottoId" extra. onCreate sets up storage, picks one ad banner from the stored ad slots, then
 * calls init, which shows a progress dialog and starts this activity's run on a worker thread. run
 * fetches drawings and posts an empty message to DrawingsLoadHandler. populateList rebuilds the
 * list from stored drawings, and the page and loadingMore fields decide whether the first set
 * replaces the list or a further set is appended.
 */
package com.ixtetix.results;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Drawings extends ListActivity implements Runnable {

	private LottoPreferences repository;
	private int page;
	private LottoInfo lotto;
	private String lottoId;
	/**
	 * Holds DrawResult rows across pages; a new list is made only when loadingMore is false.
	 */
	private ArrayList items;
	private List drawings;
	/**
	 * Written on the worker thread in run with the fetcher's result.
	 */
	boolean loaded;
	AdLayout amazonAd;
	AdView adMobView;
	/**
	 * Set by nextPage and read by run and populateList to choose between the first fetch and a
	 * later page.
	 */
	private boolean loadingMore;
	private Handler handler;
	ProgressDialog progressDialog;
	/**
	 * Static, so it is shared by every instance; each loadAds call replaces it.
	 */
	static ArrayList adSlots;

	RelativeLayout adContainer;
	RelativeLayout.LayoutParams adLayoutParams;


	/**
	 * List clicks pass 0, so they always get the description dialog.
	 */
	private void showResult(Integer which) {
		// ids above 1000 close the screen, anything else shows the lotto info
		if (which.intValue() > 1000) {
			finish();
			return;
		}

		if (lotto != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(lotto.name);
			builder.setMessage(lotto.description);
			builder.setCancelable(false);
			builder.setNeutralButton("OK", new FinishDialogListener(this));
			builder.show();
		}
	}

	private void trackScreen(String screen) {
		// Any failure in analytics is dropped, so tracking never interrupts the screen.
		try {
			if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS) {
				Tracker tracker = ((LottoApp) getApplication()).getTracker(LottoApp.TrackerType.APP_TRACKER);
				// With location "a,b" and lottoId "7", the screen name becomes "history_b_7".
				tracker.setScreenName(screen + "_" + getLocationCode() + "_" + lottoId);
				tracker.send(new HitBuilders.AppViewBuilder().build());
				tracker.setScreenName(null);
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Runs from onCreate and from the refresh menu item, and resets page to 1 each time.
	 */
	private void init() {
		try {
			page = 1;
			lotto = new LottoInfo();
			Intent i = getIntent();
			Bundle extras = i.getExtras();
			lottoId = extras.getString("lottoId");

			// The handler must exist before showProgress starts the thread, because run posts to
			// it.
			handler = new DrawingsLoadHandler(this);
			trackScreen("history");
			showProgress();
			Button pageDown = (Button)findViewById(R.id.pageDown);
			pageDown.setOnClickListener(new PageDownListener(this));
			
			// The empty LottoInfo set above stands in if this lookup throws. Errors here are
			// dropped.
			lotto = repository.loadLottoInfo(lottoId);
			setTitle(lotto.name);
			populateList();
		} catch (Throwable e) {
		}
	}
	private boolean isLargeScreen(){
		try {
			// Large and xlarge layouts count as large; onCreate locks smaller screens to portrait.
			return ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
					|| ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		}catch(Throwable e){
			return false;
		}
	}

	private boolean isAmazonInstall(){
		try{
			String packName = getPackageManager().getInstallerPackageName(getPackageName());
			// A null installer name throws here, and the catch turns that into false.
			return packName.equals("com.amazon.venezia");
		}catch(Throwable e){
			return false;
		}
		
	}

	private void refreshAds(){
		loadAds();
		return;
	}
	private void loadAds(){
		// Slot order is priority: the first enabled slot of type "1" or "2" is shown and marked
		// active, and each earlier slot is marked inactive. Slots after the winner keep their old
		// flag.
		adSlots = repository.getAdSlots(1);
		adContainer =  (RelativeLayout)this.findViewById(R.id.adLayout);
		adLayoutParams = new RelativeLayout.LayoutParams(
	            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Without an adLayout view nothing is shown, though adSlots has already been reloaded.
		if (adContainer == null)
			return;
		
		for (Iterator iter = adSlots.iterator(); iter.hasNext();){
			AdSlot slot = (AdSlot)iter.next();
			slot.active = false;
			if (slot.type.equals("1") && slot.enabled){
				showAdMob();
				slot.active = true;
				return;
			}
			if (slot.type.equals("2") && slot.enabled){
				showAmazonAd();
				slot.active = true;
				return;
			}
		}
	}
	
	final void showAdMob() {
		// The AdView is built once and reused; later calls only re-attach it and request a new ad.
		if(adMobView == null) {
			adMobView = new AdView(this);
			adMobView.setAdSize(AdSize.SMART_BANNER);
			adMobView.setAdUnitId(this.getString(R.string.adMobHistory));
			adMobView.setAdListener(new AdMobListener(this));
		}

		//show ad and request new ad
		adContainer.removeAllViews();
		// removeAllViews first, so the container holds only one banner at a time.
		adContainer.addView(adMobView, adLayoutParams);
		AdRequest adRequest = new AdRequest.Builder()
									.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
									.build();
		adMobView.loadAd(adRequest);
	}

	final void showAmazonAd(){

		// The app key is set on every call, before the AdLayout is created or reused.
		AdRegistration.setAppKey(this.getString(R.string.adAmazon));
		AdRegistration.enableTesting(false);

		if(amazonAd == null){
			amazonAd = new AdLayout(this);
			amazonAd.setListener(new AmazonAdListener(this));
		}

		adContainer.removeAllViews();
		adContainer.addView(amazonAd, adLayoutParams);

		AdTargetingOptions targetingOptions = new AdTargetingOptions();
		amazonAd.loadAd(targetingOptions);

	}

	/**
	 * With page at 1 this moves to 2 and starts a thread that fetches more drawings for page 2.
	 */
	final void nextPage() {
		loadingMore = true;
		page++;
		showProgress();
	}
	
	private void showProgress() {
	    // A new dialog is created on each call. It can be cancelled, but cancelling does not stop
	    // the thread started below.
	    progressDialog = new ProgressDialog(this);
	    progressDialog.setMessage("Please wait while loading...");
	    progressDialog.setIndeterminate(true);
	    progressDialog.setCancelable(true);
	    progressDialog.show();
	    Thread thread = new Thread(this);
	    thread.start();
	}  
	
	final void populateList(){
		try{
			Button pageDown = (Button)findViewById(R.id.pageDown);
			if (pageDown != null)
				pageDown.setEnabled(true);
			
			if (!loadingMore) {
				items = new ArrayList();
				drawings = repository.loadDrawingsSetZero(lotto.lottoId);
			}else{
				drawings = repository.loadDrawingsSetOne(lotto.lottoId);
			}
			// A set of fewer than 10 drawings is treated as the last page, so page-down is
			// disabled.
			if (drawings.size() < 10){
				if (pageDown != null)
					pageDown.setEnabled(false);
			}
			
			for (Iterator iter = drawings.iterator(); iter.hasNext();) {
				DrawResult drawing = (DrawResult) iter.next();
				items.add(drawing);
			}

			DrawingsAdapter adapter = new DrawingsAdapter(this,
					R.layout.drawings_row, items, lotto);

			setListAdapter(adapter);
			
			if (loadingMore){
				// On page 2 the index is 10; after a first page of 10 rows, this selects the first
				// appended row. The index is capped at the list size.
				int index = (page - 1) * 10;
				setSelection((index > items.size())? items.size(): index);
			}
			
			// Cleared only once the list is built, so the next call starts again from the first
			// set.
			loadingMore = false;
			
		}catch (Exception e) {
			return;
		}
	}

	private String getLocationCode(){
		// Reads the default shared preferences, not the repository.
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Takes the second comma-separated field of myLocation, so "a,b" gives "b". A value with
		// no comma gives "".
		String[] items = prefs.getString("myLocation", "").split(",");
		return items.length > 1 ? items[1] : "";
		
	}
	
	final void showNetworkError(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Network Error");
		builder.setMessage(
			"Error in downloading data. Please check your internet connection or try again later.");
		builder.setCancelable(false);
		builder.setNeutralButton("OK", new NetworkErrorListener(this));
		builder.show();		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		if (isLargeScreen())
			refreshAds();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!isLargeScreen())
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.drawings);
		repository = new LottoPreferences(this);
		loadAds();
		init();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
			
		menu.add(Menu.NONE, 0, Menu.NONE, R.string.menuRefresh);
		// The lotto id is parsed into the menu item id, so choosing it goes to the default branch
		// of onOptionsItemSelected.
		menu.add(1, Integer.parseInt(lotto.lottoId), Menu.NONE, lotto.name);
		menu.add(Menu.NONE, -1, Menu.NONE, R.string.menuGetHelp);
		menu.add(Menu.NONE, -3, Menu.NONE, R.string.menuAbout);

		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each ad view is released only if it was created.
		if (amazonAd != null)
			amazonAd.destroy();
		if(adMobView != null)
			adMobView.destroy();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		try{
		showResult(0);
		}catch(Throwable e){
		}
	}

    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		case -3:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.app_name));
			builder.setMessage("Version " + 
					getString(R.string.app_version) + "\n\n" + 
					getString(R.string.app_copyright));
			builder.setCancelable(false);
			builder.setNeutralButton("OK", new AboutDialogListener(this));
			builder.show();
			return true;

		// Refresh reruns init, which resets page to 1 and fetches again from the start.
		case 0:
			init();
			return true;
		case -1:
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.emailHelp)});
			// The location code is appended right after the version with no separator, for example
			// "… 1.0b" when the location is "a,b".
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, 
						 (isAmazonInstall()?"[ANDROID] " : "[Android] ") +
						 getString(R.string.app_name) + " " +
						 getString(R.string.app_version) +
						 getLocationCode() );
			emailIntent.putExtra(Intent.EXTRA_TEXT, "");
			startActivity(Intent.createChooser(emailIntent, "Send mail"));
			return true;
		case -2:
			nextPage();
			return true;
		default:
			// Positive ids reach showResult, so the lotto's own item shows its description unless
			// the id is above 1000. Unknown negative ids are simply consumed.
			if (item.getItemId() > 0){
				showResult(item.getItemId());
				return true;
			}
			return true;
		}
	}

	/**
	 * Runs on the worker thread started by showProgress, reading page and loadingMore as set on
	 * the UI thread.
	 */
	public void run() {
		LottoFetcher fetcher = new LottoFetcher(this);
		loaded = (loadingMore)? 
				fetcher.fetchMoreDrawings(lottoId, page):
				fetcher.fetchDrawings(lottoId);

		// Sent whether the fetch succeeded or not; the outcome is left in loaded.
		handler.sendEmptyMessage(0);
	}

}
