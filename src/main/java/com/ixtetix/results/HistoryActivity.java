/*
 * Shows the past drawings of one lottery game, chosen from a list in the action bar, with a banner
 * ad at the bottom and an interstitial ad that may appear on leaving. Picking a game replaces the
 * content with a SectionFragment for that list position. The fragment fetches drawings on a
 * background thread, 10 per page, and hands the result back to the main thread through a Handler.
 * The static loading flag and static optionsMenu are shared by the activity and the fragment, so
 * the options menu stays hidden while any fetch is running. Rows carry their DrawResult as the
 * view tag, and the row popup menu reads it to show info, show payouts or share.
 */
package com.ixtetix.results;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ui.dialog.InfoDialogFragment;
import dialog.SearchDialogFragment;

// ******************************************************************************
// 
// HistoryActivity.java - Show drawing history
//
// ******************************************************************************

public class HistoryActivity extends AppCompatActivity implements ActionBar.OnNavigationListener
{
	/**
	 * Holds the banner AdView and is emptied and refilled each time loadAd runs.
	 */
	private FrameLayout adContainer;
	private AdView adView;
	/**
	 * Stays null until an interstitial finishes loading, and is cleared again once it is dismissed
	 * or fails to show, so each loaded ad is shown at most once.
	 */
	private InterstitialAd	interstitialAd;

	/**
	 * These fields are static so the nested static SectionFragment can use them. optionsMenu is
	 * null until onCreateOptionsMenu runs and again after onDestroy.
	 */
	private static String selectedLottoId;
	private static boolean loading;
	private static Menu optionsMenu;
	private LottoPreferences db;

	//*********************************************************************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) 
		{
		super.onCreate(savedInstanceState);

		// Large and extra-large screens may rotate. Every other screen is locked to portrait,
		// which is why onConfigurationChanged only reloads the ad on tablets.
		if (!isTablet())
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	
		setContentView(R.layout.activity_history);                  
		// The menu is hidden until the first fetch reports back, since onCreateOptionsMenu reads
		// this flag.
		loading = true;
	
		// Any failure here, such as missing extras or a missing "lottoId", ends the activity
		// through the catch below.
		try 
			{
	        Bundle extras = getIntent().getExtras();

			db = new LottoPreferences(this);
			selectedLottoId = extras.getString("lottoId");

			// Finds the position of the requested game in the visible list, so the spinner can
			// open on that game.
			int theIndex = db.indexOfLottoId(selectedLottoId);

		    ActionBar actionBar = getSupportActionBar();

	        // --- Configure the action bar for list navigation
	        actionBar.setDisplayShowTitleEnabled(false);
		    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		    actionBar.setDisplayHomeAsUpEnabled(true);
		    actionBar.setDisplayUseLogoEnabled(false);
		    actionBar.setHomeButtonEnabled(true);
		    actionBar.setHomeAsUpIndicator(R.drawable.ic_action_previous_item);
		    
		    // --- Create our list of spinner items
		    String[] lottoNames = db.getVisibleLottoNames();
		    
		    // With no visible games there is nothing to navigate, so the activity is asked to
		    // finish.
		    if (lottoNames == null || lottoNames.length < 1)
		    	finish();

		    // --- Populate spinner from list
		    ArrayAdapter<String> adapter = new ArrayAdapter<String>(actionBar.getThemedContext(), R.layout.support_simple_spinner_item, android.R.id.text1, lottoNames);
		    adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
	                
		    // The activity itself handles list selections through onNavigationItemSelected.
		    actionBar.setListNavigationCallbacks(adapter, this);
		    
	    	// --- Select the correct lotto ID
	    	actionBar.setSelectedNavigationItem(theIndex);
			} 
		catch (Exception e) 
		    {
		    // finish() does not stop the code below, so the ad container is still set up.
		    finish();
		    }

		// --- Setup to display ad
        adContainer = findViewById(R.id.ad_view_container);
        
        // --- Load the ad once the container has been laid out
        adContainer.post(new Runnable() 
        	{
        	// Posting to the container delays loading until after layout, so adSize() can read a
        	// real container width instead of 0.
        	@Override
        	public void run() 
        		{
        	    loadAd();
        		}
        	});				
		}
	
	//*********************************************************************************************
	private AdSize adSize()
		{
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
	    // Reads the pixel density and screen width, because the adaptive banner size is given in
	    // dp.
	    DisplayMetrics outMetrics = new DisplayMetrics();
	    display.getMetrics(outMetrics);
	    
	    // --- Calculate ad width
        float density = outMetrics.density;

	    float containerWidth = adContainer.getWidth();
	    // If the container has not been laid out yet, its width is 0, so the full screen width in
	    // pixels is used instead.
	    if (containerWidth == 0)
	    	containerWidth = outMetrics.widthPixels;
	
	    // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411 dp.
	    int adWidth = (int) (containerWidth / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		}

	//*********************************************************************************************
	private boolean isTablet() 
		{
		try
			{
		    int screenLayout = getResources().getConfiguration().screenLayout;
		    // Keeps only the size bits of screenLayout, so the switch compares against the
		    // SCREENLAYOUT_SIZE_* constants alone.
		    screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
	
		    switch (screenLayout) 
		    	{
		    	case Configuration.SCREENLAYOUT_SIZE_LARGE:
		    		return true;
		    	case Configuration.SCREENLAYOUT_SIZE_XLARGE:
		    		return true;
		        }
			}
		catch (Throwable t)
			{    
		    }	
		    
	    // Small, normal and undefined sizes, and any error while reading the configuration, all
	    // count as not a tablet.
	    return false;
		}		

	//*********************************************************************************************
	private void shareDrawing(View view, int whichJackpot)
		{
		// If whichJackpot is neither 1 nor 2, this stays empty and an empty share is still
		// offered.
		String shareText = "";
		
		try
			{
			// The row view must carry its DrawResult as its tag. Without it, nothing is shared.
			DrawResult sectionInfo = (DrawResult) view.getTag();

			if (sectionInfo != null)
				{
				// --- Get info of selected lotto
				LottoInfo lottoInfo = db.loadLottoInfo(sectionInfo.lottoId);
				
				// --- Build the text to share
				if (whichJackpot == 1)
					{
					// Mode 1 shares this drawing's date and numbers. reformatDate converts
					// drawDate between the two date patterns given.
					shareText = lottoInfo.name + " " + db.reformatDate("cccc, MMMM d, yyyy", "ccc M/d/yyyy", sectionInfo.drawDate) + "  Drawing: " + sectionInfo.numbers;	

					if (lottoInfo.extraLabel != null)
						shareText += " " + lottoInfo.extraLabel + " " + sectionInfo.extraNumber;	
					
					if (lottoInfo.secondExtraLabel != null)
						shareText += " " + lottoInfo.secondExtraLabel + " " + sectionInfo.secondExtraNumber;
					
					// The number option is added only when it differs from the main numbers, so
					// the same string is not repeated.
					if (sectionInfo.numberOption != null && !sectionInfo.numbers.equals(sectionInfo.numberOption))
						shareText += " " + sectionInfo.numberOption;
					}
				else if (whichJackpot == 2)
					{
					// Mode 2 shares the game's current jackpot. It uses the game's own drawDate,
					// not the row's.
					shareText = lottoInfo.name + " " + db.reformatDate("cccc, MMMM d, yyyy", "ccc M/d/yyyy", lottoInfo.drawDate) + " Jackpot: " + db.toTitleCase(lottoInfo.jackpot);

					if (lottoInfo.cashValue != null)
						shareText += " with cash value " + db.toTitleCase(lottoInfo.cashValue);					
					}
				
			    // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the app that
			    // receives it.
			    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			    shareIntent.setType("text/plain");

				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
				startActivity(Intent.createChooser(shareIntent, "Share Via"));
			    }
			}
		catch (Throwable t)
			{    
		    }
		}
	
	//*********************************************************************************************
	private static void setMenuItemsVisible(boolean yesNo)
		{
		// Does nothing before the menu is created or after onDestroy has cleared it.
		if (optionsMenu != null)
			{
			for (int i = 0; i < optionsMenu.size(); i++)
				optionsMenu.getItem(i).setVisible(yesNo);
			}
		}
	
	//*********************************************************************************************
	private void loadAd() 
    	{
        // Runs on the first layout and again on tablet configuration changes. The old banner is
        // destroyed before a new one replaces it.
        try
        	{
        	// --- Setup ad view, releasing the banner that it replaces
        	if (adView != null)
        		adView.destroy();
        	adView = new AdView(this);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
	        adContainer.removeAllViews();
	        adContainer.addView(adView);
	
	        // The size is set after the view is added to the container, when adSize() can measure
	        // the container.
	        adView.setAdSize(adSize());
            
	        // --- Start loading the ad
            AdRequest adRequest = new AdRequest.Builder().build();
            // The interstitial load below is independent of the banner. Its ad is stored only once
            // its callback fires, so onBackPressed may find none yet.
            adView.loadAd(adRequest);
    
    	    // --- Load an Interstitial ad also
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {

                        // A failed load leaves no ad, so onBackPressed skips showing one.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            setupInterstitial(ad);
                        }

                        public void setupInterstitial(InterstitialAd interstitialAd) {
                            // Stores the loaded ad on the activity, since the parameter hides the
                            // field of the same name.
                            HistoryActivity.this.interstitialAd = interstitialAd;
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Clear the ad reference so the ad is not shown a second time.
                                    HistoryActivity.this.interstitialAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Clear the ad reference so the ad is not shown a second time.
                                    HistoryActivity.this.interstitialAd = null;
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Records when an interstitial was actually shown.
                                    db.recordAdTime();
                                }
                            });
                        }
                    });
        	}
        catch (Exception e)
        	{
        	// If setup fails, the lifecycle methods see null and skip pause, resume and destroy.
        	adView = null;
        	}
		}
    
	//*********************************************************************************************
	private void refreshAd() 
    	{
		// Reloads the banner at a new size and also requests a new interstitial.
		loadAd();
		}

	//*********************************************************************************************
	// --- Called when a menu item is selected from the action bar.
	//     Decide what to do.
	//*********************************************************************************************
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
		{
		switch (item.getItemId())
			{
			case R.id.action_search:
				showSearchDialog();
				return true;
				
			case R.id.action_gameinfo:
				showGameInfo();
				return true;

			// Sends Up through onBackPressed, so it saves the restore position and may show the
			// interstitial, just like Back.
			case android.R.id.home:
				// --- Treat 'Up' as the back-button
				onBackPressed();
				return true;
			}
			
		return super.onOptionsItemSelected(item);
		}		

	//*********************************************************************************************
	// --- Called when Search is pressed. Show a dialog.
	//*********************************************************************************************
	public void showSearchDialog() 
		{
		try
			{
		    FragmentManager fm = getSupportFragmentManager();
		    // Opens the search dialog for the game currently selected in the action bar list.
		    SearchDialogFragment searchDialog = SearchDialogFragment.newInstance(selectedLottoId, null);
		    searchDialog.show(fm, "dialog");
			}
		catch (Throwable t)
			{    
		    }	
		}

	//*********************************************************************************************
	// --- Called when Info on top menu is pressed. Show game info.
	//*********************************************************************************************
	public void showGameInfo() 
		{
		try
			{
			// Nothing is shown until a game has been selected.
			if (selectedLottoId != null)
				{
				LottoInfo lottoInfo = db.loadLottoInfo(selectedLottoId);
			    
				FragmentManager fm = getSupportFragmentManager();
				// The game's own description is preferred. Otherwise its game text is formatted
				// for display.
				String theGameDescription = lottoInfo.description;
				
				if (theGameDescription == null)
					theGameDescription = db.formatLotteryText(lottoInfo.gameText);
				
				// Passes "0" as the second argument, where viewPayouts passes "1" for its payouts
				// text.
				InfoDialogFragment infoDialog = InfoDialogFragment.newInstance(lottoInfo.name.toUpperCase(Locale.US), "0", theGameDescription);
			    infoDialog.show(fm, "dialog");
				}
			}
		catch (Throwable t)
			{    
		    }	
		}

	//*********************************************************************************************
	@Override
	public void onBackPressed() 
		{
		// Saves a "RestorePosition" preference as "1" on every exit through Back or Up.
		db.savePreference("RestorePosition", "1");

		// let's show an (inter)stitial ad
        if (interstitialAd !=null && !db.isAdShown()){
            // Shows the interstitial only if one has loaded and the stored isAdShown flag is
            // false.
            interstitialAd.show(this);
        }

		// The flag is cleared on every exit, whether or not an ad was shown here.
		db.setAdShown(false);   // reset flag

		super.onBackPressed();
		}
	
	//*********************************************************************************************
	@Override
    protected void onDestroy() 
		{
        // Releases the banner, then clears the static menu reference so later fetch callbacks do
        // not touch a menu from this destroyed activity.
        if (adView != null) 
        	adView.destroy();
        optionsMenu = null;
        
        super.onDestroy();
		}

	//*********************************************************************************************
	@Override
    protected void onPause() 
		{
        if (adView != null) 
        	adView.pause();
        
        super.onPause();
		}
	
	//*********************************************************************************************
	@Override
    protected void onResume() 
		{
        super.onResume();
        
        if (adView != null) 
        	adView.resume();
		}
	
	//*********************************************************************************************
	@Override
    public void onConfigurationChanged(Configuration newConfig) 
		{
        super.onConfigurationChanged(newConfig);

        // Phones are locked to portrait, so only tablets reload the banner, which re-measures for
        // the new width.
        if(!isTablet())
        	return;
         
        refreshAd();
		}

	//*********************************************************************************************
	@Override
	public void onSaveInstanceState(Bundle outState) 
		{
	    // --- Serialize the current navigation position
	    outState.putInt("selected_navigation_item", 
	       getSupportActionBar().getSelectedNavigationIndex());
	    super.onSaveInstanceState(outState);
		}

	//*********************************************************************************************
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) 
		{
	    super.onRestoreInstanceState(savedInstanceState);
	    // Restores the game selected in the list across recreation. Selecting it again builds a
	    // new SectionFragment.
	    if (savedInstanceState.containsKey("selected_navigation_item")) 
	    	{
	        getSupportActionBar().setSelectedNavigationItem(
	           savedInstanceState.getInt("selected_navigation_item"));
	    	}
		}

	//*********************************************************************************************
	public void showSectionMenu(View view) 
		{
		try
			{
	    	// The row's overflow icon anchors the popup and switches to its selected image while
	    	// the popup is open.
	    	final ImageView menuButton = (ImageView) view.findViewById(R.id.imageMenu);

	    	PopupMenu popup = new PopupMenu(this, menuButton);

	    	if (menuButton != null)	
	    		menuButton.setImageResource(R.drawable.ic_action_overflow_selected);

 			MenuInflater inflater = popup.getMenuInflater();
			inflater.inflate(R.menu.section, popup.getMenu());

			Menu   menu   = popup.getMenu();
			DrawResult sectionInfo = (DrawResult) view.getTag();

			// Without a DrawResult tag, the title and the payouts item keep their defaults from
			// the menu resource.
			if (sectionInfo != null)
				{
				menu.findItem(R.id.menuTitle).setTitle(sectionInfo.drawDate);
				
				// The payouts item is shown only when this drawing has non-empty payouts text.
				if (sectionInfo.payouts != null && (sectionInfo.payouts.length() > 0))
					menu.findItem(R.id.menuPayouts).setVisible(true);
				else
					menu.findItem(R.id.menuPayouts).setVisible(false);
				}

			// These section menu items are always hidden on this screen.
			menu.findItem(R.id.menuHistory).setVisible(false);
			menu.findItem(R.id.menuHide).setVisible(false);
			menu.findItem(R.id.menuShareJackpot).setVisible(false);

			popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() 
				{
				@Override
				public boolean onMenuItemClick(MenuItem menuitem) 
					{
					switch (menuitem.getItemId())
						{
						case R.id.menuInfo:
							viewInfoHandler(view);
							break;					

						case R.id.menuPayouts:
							viewPayouts(view);
							break;

						case R.id.menuShareNumbers:
							shareDrawing(view, 1);
							break;
						}
		
					// Every click counts as handled, including items not listed in the switch.
					return true;
					}
				});

			popup.setOnDismissListener(new PopupMenu.OnDismissListener() 
				{
				@Override
				public void onDismiss(PopupMenu menu) 
					{
			    	// Puts back the normal overflow icon when the popup closes for any reason.
			    	if (menuButton != null)	
			    		menuButton.setImageResource(R.drawable.ic_action_overflow_dark);
					}
	       		});

			popup.show();
			}
		catch (Throwable t)
			{    
		    }	
		}

	//*********************************************************************************************
	// --- Called when a lotto is picked from the action bar list. Show its drawings.
	//*********************************************************************************************
	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) 
		{
		// Each selection builds a new fragment for that list position, and the fragment resolves
		// the game ID itself. The new LottoPreferences here does not reuse db.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, SectionFragment.newInstance(itemPosition)).commit();
		selectedLottoId = new LottoPreferences(this).getLottoIdAt(itemPosition);
		return true;
		}

	//*********************************************************************************************
	public void viewInfoHandler(View view) 
		{
		try
			{
			DrawResult sectionInfo = (DrawResult) view.getTag();

			if (sectionInfo != null)
				{
				// Unlike showGameInfo, this uses the row's own lottoId rather than the game
				// selected in the action bar.
				LottoInfo lottoInfo = db.loadLottoInfo(sectionInfo.lottoId);

				FragmentManager fm = getSupportFragmentManager();
				String theGameDescription = lottoInfo.description;
				
				if (theGameDescription == null)
					theGameDescription = db.formatLotteryText(lottoInfo.gameText);
				
				InfoDialogFragment infoDialog = InfoDialogFragment.newInstance(lottoInfo.name.toUpperCase(Locale.US), "0", theGameDescription);
			    infoDialog.show(fm, "dialog");
				}
			}
		catch (Throwable t)
			{    
		    }	
		}

	//*********************************************************************************************
	public void viewPayouts(View view) 
		{
		try
			{
			DrawResult sectionInfo = (DrawResult) view.getTag();

			if (sectionInfo != null)
				{
				LottoInfo lottoInfo = db.loadLottoInfo(sectionInfo.lottoId);

				// If there are no payouts, shows the game info instead. The payouts text is
				// appended after a "[" separator.
				if (sectionInfo.payouts != null && (sectionInfo.payouts.length() > 0))
					{
					FragmentManager fm = getSupportFragmentManager();
					InfoDialogFragment infoDialog = InfoDialogFragment.newInstance(lottoInfo.name.toUpperCase(Locale.US), "1", "PAYOUTS FOR " + sectionInfo.drawDate + "[" + sectionInfo.payouts);
				    infoDialog.show(fm, "dialog");
					}
				else
					viewInfoHandler(view);
				}
			}
		catch (Throwable t)
			{    
		    }	
		}

	//*********************************************************************************************
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
		{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.history, menu);
		// Kept in a static field so the fragment's fetch callbacks can change item visibility.
		optionsMenu = menu;
		
		if (loading)
			setMenuItemsVisible(false);
		else
			setMenuItemsVisible(true);
			
		return true;
		}
	
	//*********************************************************************************************
	public static class SectionFragment extends ListFragment implements Runnable 
		{
		/**
		 * sectionKey is the game ID resolved from the list position. lottoInfo is loaded from it.
		 */
		private String sectionKey;
		private LottoPreferences db;
		private LottoInfo lottoInfo;
		private List<DrawResult> drawings;
		/**
		 * shownDrawings collects rows across pages. page is 1-based and only grows. loadingMore
		 * marks a next-page fetch rather than a fresh one.
		 */
		private ArrayList shownDrawings;
		private Handler handler;
		/**
		 * Written on the fetch thread before the handler message is sent, and read in
		 * handleMessage.
		 */
		private boolean fetchSucceeded;
		private int page;
		private boolean loadingMore;
		
		public SectionFragment() 
			{
		    }

		//*********************************************************************************************
		public static SectionFragment newInstance(int sectionNumber) 
			{
			SectionFragment fragment = new SectionFragment();
		    Bundle args = new Bundle();
		    // Stores only the list position. initialize turns it into a game ID through
		    // getLottoIdAt.
		    args.putInt("section_number", sectionNumber);
		    fragment.setArguments(args);
		    return fragment;
			}

		//*********************************************************************************************
		private void showDrawings() 
			{
			try
				{
				// A first-page show resets the list and loads the first stored set. A next-page
				// show appends the second stored set.
				if (!loadingMore)
					{
					shownDrawings = new ArrayList();
					drawings = db.loadDrawingsSetZero(lottoInfo.lottoId);
					}
				else
					{					
					drawings = db.loadDrawingsSetOne(lottoInfo.lottoId);
					
					// Fewer than 10 rows means this was the last page, so the "view more" footer
					// is disabled.
					if (drawings.size() < 10)
						{					
						TextView viewMore = (TextView) getActivity().findViewById(R.id.viewMore);
						
						if (viewMore != null)
							viewMore.setEnabled(false);
						}
					}
							
				for (int i = 0; i < drawings.size(); i++)
					shownDrawings.add(drawings.get(i));
			
				// A new adapter is set on each call, so the list always reflects the whole
				// shownDrawings.
				setListAdapter(new DrawingsAdapter(getActivity(), R.layout.drawings_row, shownDrawings, lottoInfo));
				
				if (shownDrawings.size() == 0)
					{
					TextView empty = (TextView) getActivity().getWindow().getDecorView().findViewById(android.R.id.empty);

					if (empty != null)
						empty.setText("No drawings found.");
					}

				if (loadingMore)
					{
					// Scrolls to the first row of the new page, clamped to the list size. For
					// example, page 3 gives (3-1)*10 = 20.
					int posn = (page - 1) * 10;
					
					if (posn > shownDrawings.size())
						posn = shownDrawings.size();
					
					setSelection(posn);
					}
					
				// Reset so the next fetch, unless started by loadNextPage, is treated as a first
				// page.
				loadingMore = false;
				}
			catch (Exception e)
				{
				}
			}	

		//*********************************************************************************************
		private void showNetworkError() 
			{
			try
				{
				// Two long toasts are queued: the network error, then a general error message
				// styled in red when its view exists.
				Toast toast = Toast.makeText(getActivity(), getString(R.string.app_networkError), Toast.LENGTH_LONG);
				toast.show();
				
				toast = Toast.makeText(getActivity(), getString(R.string.app_error), Toast.LENGTH_LONG);
				View toastView = toast.getView();
				// A text toast has no view of its own on Android 11 and later, nor under Robolectric.
				if (toastView != null) {
				toastView.setBackgroundResource(R.color.appTitleBackgroundColor);						

				TextView text = (TextView) toastView.findViewById(android.R.id.message);
				text.setTextColor(getResources().getColor(R.color.appRedColor));
				
				}
				toast.show();
				}
			catch (Exception e)
				{
				}
			}
		
		//*********************************************************************************************
		private void startFetch()
			{
			// loading here is the activity's static flag. Setting it hides the menu and makes
			// loadNextPage ignore taps until the handler clears it.
			loading = true;
			HistoryActivity.setMenuItemsVisible(false);
			new Thread(this).start();
			}
		
		//*********************************************************************************************
		private void loadNextPage()
			{
			// A tap while a fetch runs is ignored, so pages are fetched one at a time.
			if (loading)
				return;
			// page is raised before the fetch, so run() asks for the new page and showDrawings
			// scrolls to it.
			loadingMore = true;
			page++;
			startFetch();
			}
		
		//*********************************************************************************************
		private void initialize() 
			{
			try
				{
				db = new LottoPreferences(getActivity());
				page = 1;
				
				// Created on the main thread, so handleMessage runs there even though run() sends
				// from a worker thread.
				handler = new Handler
					(
					new Handler.Callback()
						{
						@Override
						public boolean handleMessage(Message paramMessage)
							{
							// The fetch is done. The menu shows again, an error toast appears if
							// the fetch failed, and stored drawings are shown either way.
							loading = false;
							HistoryActivity.setMenuItemsVisible(true);
							
							if (!fetchSucceeded)
								showNetworkError();

							showDrawings();
							return true;
							}
						}
					);

				lottoInfo = new LottoInfo();
				// Resolves the game ID from the position before startFetch, because run() reads
				// sectionKey.
				sectionKey = db.getLottoIdAt(getArguments().getInt("section_number"));
				
				// --- Fetch the latest drawings in the background
				startFetch();

				// --- Show any drawings already saved
				lottoInfo = db.loadLottoInfo(sectionKey);
				// Shows drawings already stored while the fetch runs. When there are none, the
				// list waits for the handler.
				List<DrawResult> savedDrawings = db.loadDrawingsSetZero(lottoInfo.lottoId);
				
				if (savedDrawings.size() > 0)
					showDrawings();
				}
			catch (Throwable t)
				{    
			    }	
			}
		
		//*********************************************************************************************
		@Override    
		public void onActivityCreated(Bundle savedInstanceState) 
			{
		    super.onActivityCreated(savedInstanceState);
		    initialize();
			}		
		
		//*********************************************************************************************
		@Override    
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
			{
		    View rootView = inflater.inflate(R.layout.fragment_history, container, false);
		    ListView listview = (ListView) rootView.findViewById(android.R.id.list);
		    
		    // --- Attach the footer row
		    View footerView = inflater.inflate(R.layout.drawings_footer, null, false);
		    // Each tap on this footer requests the next page through loadNextPage.
		    TextView viewMore = (TextView) footerView.findViewById(R.id.viewMore);
		    
		    viewMore.setOnClickListener(new View.OnClickListener() 
		    	{
				public void onClick(View arg0) 
					{
					loadNextPage();
					}
			    });	
		    
		    listview.addFooterView(footerView);

		    return rootView;
		    }

		//*********************************************************************************************
		@Override
		public void run()
			{  
			// Runs on the worker thread started by startFetch. It fetches the first page, or page
			// number `page` when loadingMore is set.
			LottoFetcher updater = new LottoFetcher(getActivity());
			
			// --- Fetch the correct game
			if (loadingMore)
				fetchSucceeded = updater.fetchMoreDrawings(sectionKey, page);
			else
				fetchSucceeded = updater.fetchDrawings(sectionKey);
			
			// --- Communicate back to the main thread
			handler.sendEmptyMessage(0);
			}

		}
	}
