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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * Shows the drawings found for the requested lottery and drawing date.
 */
public class SearchActivity extends AppCompatActivity {

  private AdView adView;
  private FrameLayout adContainer;
  private InterstitialAd interstitialAd;
  /**
   * These fields are static because the nested static SearchResultsFragment reads lottoId,
   * selectedLottoId, drawingDate, loading and optionsMenu without an activity reference, so every
   * instance of this activity shares them.
   */
  private static String lottoId;
  private static String selectedLottoId;
  private static String drawingDate;
  private static boolean loading;
  private static Menu optionsMenu;
  LottoPreferences database;

  // **************** Local Methods ****************

  /**
   * Handles reload of ad by creating a new ad container and the initial ad display.
   */

  private void reloadAds() {
    loadAds();
  }

  /**
   * Computes the ad sizing based on the current screen width.
   *
   * @return AdSize for ad view.
   */
  private AdSize getAdSize() {

    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float density = outMetrics.density;
    float adWidthPixels = adContainer.getWidth();

    // If the ad hasn't been laid out, default to the full screen width
    if (adWidthPixels == 0) {
      adWidthPixels = outMetrics.widthPixels;
    }
    // Converts pixels to dp for the adaptive banner. For example, 1080 px at density 2.625 gives
    // 411 dp. The cast truncates.
    int adWidth = (int) (adWidthPixels / density);

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }

  /**
   * Checks to see if device is tablet.
   *
   * @return True if tablet; false otherwise.
   */
  private boolean isTablet() {
    try {
      // Large and extra large screens count as tablets
      int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
      if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
        return true;
      }
      if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
        return true;
      }

    } catch(Throwable ignore) {
    }

    return false;
  }

  /**
   * Share the numbers of a lottery drawing or jackpot information.
   *
   * @param view {@link View} to be shared.
   * @param section Identifies the section of the drawing being shared
   */
  private void shareDrawing(View view, int section) {

    try {
      LottoInfo row;
      row = (LottoInfo) view.getTag();
      if (row==null) {
        return;
      }
      // If section matches neither constant, the chooser opens with an empty message.
      String message = "";
      // Pick the section to be shared and assemble the text message
      if (section == SearchResultsFragment.DRAWING_SECTION) {
        message = row.name + " " + database.reformatDate("cccc, MMMM d, yyyy", "ccc M/d/yyyy", row.drawDate)
            + "  Drawing: " + row.numbers;
        if (row.extraLabel != null) {
          message = message + " "
              + row.extraLabel
              + " " + row.extraNumber;
        }
        if (row.secondExtraLabel != null) {
          message = message + " " + row.secondExtraLabel + " " + row.secondExtraNumber;
        }
        // include special number/bonus number if available
        if (row.numberOption!=null && !row.numbers.equals(row.numberOption)) {
          message = message + " " + row.numberOption;
        }
      } else if (section == SearchResultsFragment.JACKPOT_SECTION) {
        message = row.name + " " + database.reformatDate("cccc, MMMM d, yyyy", "ccc M/d/yyyy", row.drawDate) + " Jackpot: "
            + database.toTitleCase(row.jackpot);
        if (row.cashValue != null) {
          message = message + " with cash value " + database.toTitleCase(row.cashValue);
        }
      }
      
      // Create intent with the message text
      Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      shareIntent.putExtra(Intent.EXTRA_TEXT, message);
      
      // Show the "share" chooser dialog
      startActivity(Intent.createChooser(shareIntent, "Share Via"));
    } catch (Throwable ignore) {
    }
  }
  
  /**
   * Set all menu options' visibility.
   */
  private static void setMenuVisible(boolean visible) {
    // optionsMenu stays null until onCreateOptionsMenu runs. The handler may finish first, in
    // which case onCreateOptionsMenu applies the current loading state itself.
    if (optionsMenu==null) {
      return;
    }
    for (int i = 0; i < optionsMenu.size(); i++) {
      optionsMenu.getItem(i).setVisible(visible);
    }
  }

  /**
   * Load reload ads in bottom of view. Sets {@link #adView} and {@link #interstitialAd} on load; sets
   * <code>adView = null</code> on failure.
   */
  private void loadAds() {
    AdRequest adRequest;

    try {
      // Create a banner ad view, releasing the one that it replaces
      if (adView != null) {
        adView.destroy();
      }
      adView = new AdView(this);
      adView.setAdUnitId("BANNER_AD_UNIT_ID");
      // Clears the container so a reload replaces the previous banner instead of adding a second
      // one.
      adContainer.removeAllViews();
      adContainer.addView(adView);

      // Get the ad size.
      AdSize adSize = getAdSize();

      // Set the adaptive ad size.
      adView.setAdSize(adSize);

      // Request for banner ad
      adRequest = new AdRequest.Builder().build();

      // Load banner ad
      adView.loadAd(adRequest);

      // Create an ad request for interstitial ad.
      adRequest = new AdRequest.Builder().build();

      // Load the interstitial ad.
      InterstitialAd.load(this,"INTERSTITIAL_AD_UNIT_ID", adRequest,
          new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
              interstitialAd = ad;
              ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                  // Set the ad reference to null so you don't show the ad a second time.
                  interstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                  interstitialAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent () {
                  // Runs only when the interstitial actually appears, so the recorded time and
                  // flag reflect a real display.
                  database.recordAdTime();
                  database.setAdShown(true);
                }
              });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
              interstitialAd = null;
            }
          });

    } catch (Exception ignore) {
      // A null adView makes onPause, onResume and onDestroy skip the banner.
      adView = null;
    }
  }
  
  /**
   * Creates and shows the search dialog. Passes the {@link #lottoId} and {@link #drawingDate}.
   */
  public void showSearchDialog()   {
    try {
      FragmentManager fm = getSupportFragmentManager();
      SearchDialogFragment.newInstance(lottoId, drawingDate).show(fm, "dialog");
    } catch (Throwable ignore) {}
  }                                         

  /**
   * Called when the user clicks the back button.
   */
  @Override
  public void onBackPressed() {
    // Save the returning information as preferences
    database.savePreference("RestorePosition", "1");
    // interstitialAd is cleared on dismissal, on failure to show and on failure to load, so each
    // loaded ad is shown at most once.
    if (interstitialAd != null) {
      interstitialAd.show(this);
    }
    super.onBackPressed();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (!isTablet()) {
      return;
    }
    reloadAds();
  }

  /**
   * Called when the activity is first created.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (!isTablet()) {
      // Phones are locked to portrait, so onConfigurationChanged only rebuilds the banner on
      // tablets.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Restore the view
    setContentView(R.layout.activity_search);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_previous_item);
    
    // Set before the fragment starts fetching so that a menu created in the meantime stays hidden
    // until the handler clears the flag.
    loading = true;

    // Determine the request parameters based on the intent
    database = new LottoPreferences(this);
    Bundle extras = getIntent().getExtras();
    // Requires extras with a non-null lottoId. Otherwise onCreate throws at this line or at the
    // equals call below.
    lottoId = extras.getString("lottoId");
    database.setLottoId(lottoId);
    // A lottoId of "0" is replaced by getVisibleLottoIds() for the fetch and the stored results.
    // The dialog still receives the raw lottoId.
    selectedLottoId = lottoId.equals("0") ? database.getVisibleLottoIds() : lottoId;
    drawingDate = extras.getString("drawingDate");
    
    // Add the fragment with a task to fetch the drawings
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().add(R.id.container,
          new SearchResultsFragment())
          .commit();
    }

    adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
    // Posting delays loadAds until the container has been laid out, so getAdSize can use its real
    // width instead of the screen-width fallback.
    adContainer.post(new Runnable() {
      @Override
      public void run() {
        loadAds();
      }
    });
  }
  
  /**
   * Called when the activity creates the options menu.
   * 
   * @param menu Root menu from which to create desired menu options.
   * @return Result of the inflation.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.search, menu);
    optionsMenu = menu;
    
    // Only make the menu "stick visible" when loading is complete
    if (loading) {
      setMenuVisible(false);
    } else {
      setMenuVisible(true);
    }
    return true;
  }
  /**
   * Close up all ad resources.
   */
  @Override
  protected void onDestroy() {
    if (adView != null) {
      adView.destroy();
    }
    optionsMenu = null;
    super.onDestroy();
  }

  /**
   * Called when the user selects one of the options menu items.
   * 
   * @param item Menu item selected.
   * @return Results of the user selection.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    final int itemId = item.getItemId();
    if (itemId == R.id.action_search) {
      showSearchDialog();
      return true;
    }  else if (itemId == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Pauses the banner ad.
   */
  @Override
  protected void onPause() {
    // The banner is paused before super.onPause and resumed after super.onResume, so it runs only
    // while the activity is in the foreground.
    if (adView != null) {
        adView.pause();
      }
    super.onPause();
  }
   
  /**
   * Resumes the banner ad.
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (adView != null) {
        adView.resume();
      }}
  
  /**
   * Displays the "Options" menu.
   * 
   * @param view {@link View} provided by corresponding listener.
   */
  public void showSectionMenu(View view) {
    try {
      // Create the popup menu
      final ImageView imageMenu = (ImageView) view.findViewById(R.id.imageMenu);
      final PopupMenu popup = new PopupMenu(this, imageMenu);

      // Set 'selected' image for the menu popup.
      if (imageMenu!=null) {
        imageMenu.setImageResource(R.drawable.ic_action_overflow_selected);
      }

      popup.getMenuInflater().inflate(R.menu.section, popup.getMenu());

      // Determine if payouts have to be enabled. This determines if payouts exist for
      // the given drawing.
      Menu menu = popup.getMenu();
      LottoInfo row;
      row = (LottoInfo) view.getTag();
      // With no tagged row, the title and payouts item keep their values from the inflated menu.
      if (row!=null) {
        menu.findItem(R.id.menuTitle).setTitle(row.name);
        if (row.payouts !=null && row.payouts.length() > 0) {
          menu.findItem(R.id.menuPayouts).setVisible(true);
        } else {
          menu.findItem(R.id.menuPayouts).setVisible(false);
        }
      }
      // This screen always hides history, hide and share-jackpot. The listener below handles only
      // info, payouts and share-numbers.
      menu.findItem(R.id.menuHistory).setVisible(false);
      menu.findItem(R.id.menuHide).setVisible(false);
      menu.findItem(R.id.menuShareJackpot).setVisible(false);

      // Wire up the deployed menu to handle the user's selection.
      popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
          switch (item.getItemId()) {
            case R.id.menuInfo:
              viewInfoHandler(view);
              break;
            case R.id.menuPayouts:
              viewPayouts(view);
              break;
            case R.id.menuShareNumbers:
              shareDrawing(view, SearchResultsFragment.DRAWING_SECTION);
              break;
          }
          return true;
        }
      });
      // When the popup is dismissed, restore the normal image of the anchor.
      popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
        public void onDismiss(PopupMenu menu) {
          if (imageMenu!=null) {
            imageMenu.setImageResource(R.drawable.ic_action_overflow_dark);
          }
        }
      });
      
      // Display the menu
      popup.show();
    } catch (Throwable ignore) {
    }
  }

  /**
   * Displays information about a menu section
   *
   * @param view {@link View} provided by corresponding listener.
   */
  public void viewInfoHandler(View view) {
    try {
      // Use the drawing's own info text, or build it from the lottery data.
      LottoInfo row;
      row = (LottoInfo) view.getTag();
      if (row!=null) {
        FragmentManager fm = getSupportFragmentManager();
        String text = row.description;
        // The description takes precedence. Otherwise the text is built from gameText.
        if(text == null) {
          text = database.formatLotteryText(row.gameText);
        }
        // The info dialog passes "0" here and the payouts dialog passes "1".
        InfoDialogFragment.newInstance(row.name.toUpperCase(Locale.US), "0",
            text).show(fm, "dialog");
      }
    } catch (Throwable ignore) {
    }
  }
  
  /**
   * Displays the payout information of a drawing.
   *
   * @param view {@link View} provided by corresponding listener.
   */
  public void viewPayouts(View view) {
    try {
      LottoInfo row;
      row = (LottoInfo) view.getTag();
      // A drawing without payout text falls back to the info dialog, so the payouts item never
      // opens an empty dialog.
      if (row!=null && row.payouts !=null && row.payouts.length() > 0) {
        FragmentManager fm = getSupportFragmentManager();
        InfoDialogFragment.newInstance(row.name.toUpperCase(Locale.US), "1",
            "PAYOUTS FOR " + row.drawDate + "[" + row.payouts).show(fm, "dialog");
      } else {
        viewInfoHandler(view);
      }
    } catch (Throwable ignore) {
    }
  }

                                        
  // **************************************************
  // Search fragment used to contain the list.
  // **************************************************

  /**
   * Fetches the drawings in a background thread and populates the list when the fetch is complete.
   */

  public static class SearchResultsFragment extends ListFragment implements Runnable {

    private LottoPreferences database;
    private Handler handler;
    static final private int DRAWING_SECTION = 1;
    static final private int JACKPOT_SECTION = 2;
    private List results;
    private boolean fetchSucceeded;
    
    /**
     * Complete the provisioning of the list adapter and ListView object.
     */
    private void showResults() {
      try {
        // Read from the database.
        results = database.loadSearchResults(selectedLottoId);
        // Copy to a typed list for the adapter
        ArrayList<LottoInfo> listFilteredResults = new ArrayList<LottoInfo>();
        // Every element must be a LottoInfo. Any other element throws, the catch below swallows
        // it, and the adapter is not set.
        for (Object object: results) {
          LottoInfo row = (LottoInfo) object;
          listFilteredResults.add(row);
        }

        // Set the adapter for the list view
        setListAdapter(new SearchResultsAdapter(getActivity(),
            R.layout.search_row, listFilteredResults));
        // The empty message is written only when no rows were loaded, into the android.R.id.empty
        // view if the layout has one.
        if (listFilteredResults.size() == 0) {
          TextView emptyText = (TextView) getActivity().getWindow().getDecorView().findViewById(android.R.id.empty);
          if (emptyText != null) {
            emptyText.setText("No drawings found.");
          }
        }
      } catch (Exception ignore) {
      }
    }

    /**
     * Hide the menu while loading and start the fetch thread.
     */
    private void startLoading() {
      loading = true;
      setMenuVisible(false);

      // Start a new Thread
      Thread thread = new Thread(this);
      thread.start();
    }

    /**
     * Display an error message on input failure
     */
    private void showErrorToast() {
      try {
        Toast toast = Toast.makeText(getActivity(), getString(R.string.app_error), Toast.LENGTH_LONG);
        View toastView = toast.getView();
        // A text toast has no view of its own on Android 11 and later, nor under Robolectric.
        if (toastView != null) {
        toastView.setBackgroundResource(R.color.appTitleBackgroundColor);
        TextView message = (TextView) toastView.findViewById(android.R.id.message);
        message.setTextColor(getResources().getColor(R.color.appRedColor));
        }
        toast.show();
      } catch (Exception ignore) {
      }
    }
 
    /**
     * Initialize the {@link Handler} object.
     */
    private void startSearch() {
      try {
        database = new LottoPreferences(getActivity());

        // Display results when the fetch is complete
        handler = new Handler(new Handler.Callback() {
          @Override
          public boolean handleMessage(Message msg) {
            // Finished loading
            loading = false;

            // Show the menu
            setMenuVisible(true);

            // Display a toast to tell the user there was a problem
            if (!fetchSucceeded) {
              // The stored results are still shown after a failed fetch, so earlier data can
              // appear together with the error toast.
              showErrorToast();
            }

            // Provision the list with the results
            showResults();

            return true;
          }
        });
        
        // Get ready to perform the new search
        startLoading();
      } catch (Throwable ignore) {
      }
    }

    /**
     * Each time the fragment is created, including when it is restored after activity recreation,
     * a new fetch thread starts, once the activity's onCreate has set the request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      // Set up search operation
      startSearch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_search, container, false);
      return rootView;
    }


    /**
     * Performs the search in a separate thread. Handler reads database and displays results on the UI.
     */
    @Override
    public void run() {
      
      // Fetch the drawings for this request -- do off the UI thread.
      LottoFetcher fetcher = new LottoFetcher(getActivity());
      fetchSucceeded = fetcher.fetch(selectedLottoId, drawingDate);
      // fetchSucceeded is written before the message is sent, so the handler reads the result of
      // this fetch. The handler's callback runs on the thread that created it, not on this worker
      // thread.
      handler.sendEmptyMessage(0);
    }                                                         
  }
}
