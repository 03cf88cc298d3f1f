/*
 * Shows the latest draw results for the user's visible lotto games, with a location drop-down in
 * the action bar, an options menu, a popup menu on each game row, and banner and interstitial ads.
 * The drop-down is the hub. showLocationSpinner installs its adapter, and onNavigationItemSelected
 * either switches the stored location or, for position 0, puts a new ResultsFragment in the
 * container. That fragment draws the list from LottoPreferences. While the static needsRefresh
 * flag is set, it also runs LottoFetcher on a background thread, and a Handler brings completion
 * back to the UI thread for a redraw. Static fields and the mainTop, mainIndex and RestorePosition
 * preferences carry state between the activity, its fragment and lifecycle calls. Many
 * data-changing actions end by calling showLocationSpinner.
 */
package com.ixtetix.results;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ui.dialog.AboutDialogFragment;
import ui.dialog.InfoDialogFragment;
import dialog.SearchDialogFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity implements
        ActionBar.OnNavigationListener {

    /**
     * Current adaptive banner. loadAds destroys the previous one before creating this, and
     * onPause, onResume and onDestroy pause, resume and destroy it. It is set to null when loadAds
     * throws.
     */
    private AdView bannerAd;
    /**
     * Holds the banner view. Its laid-out width, converted to dp, decides the banner size in
     * getAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Interstitial delivered by the load in loadAds. It stays null until a load succeeds and
     * becomes null again after a dismissal or a failed show, and viewHistoryHandler only shows it
     * while it is non-null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Id of the game named in the open hide-confirmation dialog. The Yes handler runs later and
     * reads it from here.
     */
    private String gameToHide;
    /**
     * Working copy of the ticked game ids as a comma-separated string. showGamePicker reloads it
     * from the stored visible ids, onGameToggled rebuilds it on every tick, and the OK button
     * saves it.
     */
    private String selectedGames;
    /**
     * Static so the static setMenuItemsVisible, called from the fragment, can reach it. It is null
     * until onCreateOptionsMenu runs, and the helper then does nothing.
     */
    private static Menu optionsMenu;
    /**
     * Visible games read by the most recent updateList.
     */
    private static List lottoGames;
    /**
     * loading is true from startFetch until the fetch handler runs, and onCreateOptionsMenu hides
     * the items while it is set. visible turns false in onPause, which makes the next onResume
     * reload ads and refresh.
     */
    private static boolean loading, visible;
    /**
     * needsRefresh decides whether refreshData starts a network fetch. returningFromShare is set
     * by shareDrawing, so the following onPause keeps RestorePosition at "1" and the scroll
     * position survives the trip to the share chooser.
     */
    private static boolean needsRefresh, returningFromShare;
    /**
     * Store used by the activity. The fragment keeps and recreates its own instance.
     */
    private static LottoPreferences dataStore;

    /**
     * Fills the list from stored results and supports swipe-to-refresh. It is its own Runnable, so
     * startFetch runs run() on a new thread, and completion returns through the Handler built in
     * refreshData.
     */
    public static class ResultsFragment extends ListFragment
            implements Runnable {
        // The last fetch's result outlives a fragment, so a redraw without a fetch keeps it.
        private static boolean offline;
        /**
         * Created in refreshData on the thread that calls it, so run() needs refreshData to have
         * run first. Its callback does the UI work on that thread: it clears loading, shows the
         * menu items, toasts on a failed update and redraws.
         */
        private Handler handler;
        private SwipeRefreshLayout swipeRefresh;
        /**
         * Recreated on every refreshData, so each redraw reads current preferences.
         */
        private LottoPreferences dataStore;
        /**
         * Rebuilt from scratch on every updateList, so hidden or removed games drop out of the
         * adapter.
         */
        private ArrayList gameList;

        /**
         * Redraws from stored data and never touches the network itself. When the stored
         * AppVersion differs from the current version string, it first forces a fetch through
         * refreshData and then carries on with its own redraw.
         */
        private void updateList() {
            try {
                if (!dataStore.getPreference("AppVersion").equals(getString(R.string.app_version))) {
                    // The version is saved before refreshData because refreshData calls updateList
                    // again. With the versions now equal, that inner call does not take this
                    // branch, so there is no endless recursion.
                    dataStore.savePreference("AppVersion", getString(R.string.app_version));
                    MainActivity.needsRefresh = true;
                    refreshData();
                }
                // Stops the swipe spinner. It has its own try so a failure here cannot skip the
                // redraw below.
                try {
                    if (swipeRefresh.isRefreshing())
                        swipeRefresh.setRefreshing(false);
                } catch (Exception err) {
                }

                gameList = new ArrayList();
                TextView txt = (TextView) getActivity().findViewById(R.id.lastUpdate);
                if (txt != null)
                    txt.setText("UPDATED " + dataStore.getLastUpdate() + (offline ? "" : " - OFFLINE (NO INTERNET)"));
                lottoGames = dataStore.getVisibleLottos();
                if (lottoGames != null) {
                    for (LottoInfo data : (List<LottoInfo>) lottoGames)
                        gameList.add(data);
                    // Each LottoInfo becomes one lottos_row row. The adapter is set before the
                    // position restore, so a bad stored position only loses the scroll, not the
                    // list.
                    setListAdapter(new ResultsAdapter(getActivity(),
                                    R.layout.lottos_row, gameList));
                    // Restores the scroll only when both values exist and RestorePosition is "1".
                    // For example, onSaveInstanceState stores index 5 and top -40, which puts row
                    // 5 forty pixels above the list's top edge. onLocationPicked stores "-1" and
                    // "0" instead, so the check passes but the list stays at its first row.
                    String top = dataStore.getPreference("mainTop");
                    String index = dataStore.getPreference("mainIndex");
                    if ((top.length() > 0) && (index.length() > 0)) {
                        if (dataStore.getPreference("RestorePosition").equals("1")) {
                            // A non-numeric stored value throws here, and the outer catch ends the
                            // redraw quietly with the adapter already in place.
                            int i = Integer.parseInt(index);
                            int j = Integer.parseInt(top);
                            if (i != -1)
                                getListView().setSelectionFromTop(i, j);
                        }
                    }
                }
            } catch (Exception err) {
            }

        }

        /**
         * loading is set before the thread starts, so a menu created during the fetch is hidden
         * too. The thread runs this fragment's run().
         */
        private void startFetch() {
            MainActivity.loading = true;
            MainActivity.setMenuItemsVisible(false);
            new Thread(this).start();
        }

        /**
         * Puts the section number into the arguments under section_number before the fragment is
         * attached.
         */
        public static ResultsFragment newInstance(int sectionNumber) {
            ResultsFragment fragment = new ResultsFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Shows the app_networkError text as a long toast. The styling is applied only when a view
         * exists, and any failure, for example after the fragment has detached, is dropped.
         */
        private void showNetworkError() {
            try {
                Context context = getActivity();
                Toast toast = Toast.makeText(context,
                        getString(R.string.app_networkError), Toast.LENGTH_LONG);
                View v = toast.getView();
                // A text toast has no view of its own on Android 11 and later, nor under Robolectric.
                if (v != null) {
                v.setBackgroundResource(R.color.appTitleBackgroundColor);
                TextView tv = (TextView) v
                        .findViewById(android.R.id.message);
                tv.setTextColor(getResources().getColor(R.color.appRedColor));
                }
                toast.show();
            } catch (Exception err) {
            }
        }

        /**
         * Runs the refresh cycle: new store, spinner on, Handler created, cached data drawn at
         * once, and then a fetch only if needsRefresh is set. No shown code path clears
         * needsRefresh after a fetch, so most calls fetch. hideLottoGame is the exception: it sets
         * the flag to false, so the redraw it triggers skips the network and sets the flag back
         * for the next refresh.
         */
        private void refreshData() {
            try {
                dataStore = new LottoPreferences(getActivity());

                if (!swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(true);

                // The one-argument Handler constructor binds to the calling thread's Looper. This
                // is normally the main thread here, because lifecycle calls and the swipe listener
                // run on it, so the callback may touch views.
                handler = new Handler (new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        loading = false;
                        setMenuItemsVisible(true);
                        if (!offline)
                            showNetworkError();
                        updateList();
                        return true;
                    }
                });

                // Draws cached results first, so the list is filled while the network request
                // runs.
                updateList();

                // startFetch is reached here and nowhere else in the fragment.
                if (MainActivity.needsRefresh) {
                    startFetch();
                } else
                    MainActivity.needsRefresh = true;
            } catch  (Throwable t) {}
        }

        /**
         * Saves the first visible row and its pixel offset through the data store rather than the
         * Bundle, so updateList can restore them after the fragment is rebuilt. The offset is 0
         * when the list has no child views.
         */
        @Override
        public void onSaveInstanceState(Bundle savedInstanceState) {
            super.onSaveInstanceState(savedInstanceState);
            int index = getListView().getFirstVisiblePosition();
            View v = getListView().getChildAt(0);
            int top = (v == null) ? 0 : v.getTop();
            // Both are stored as strings, because updateList reads them back with getPreference
            // and parses them.
            dataStore.savePreference("mainTop", String.valueOf(top));
            dataStore.savePreference("mainIndex", String.valueOf(index));
        }

        /**
         * Starts the first draw here rather than in onCreateView, because by now swipeRefresh
         * exists and getActivity() returns the host.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            refreshData();
        }


        /**
         * Inflates the layout and keeps the SwipeRefreshLayout, which refreshData and updateList
         * drive. A pull calls refreshData, which fetches only when needsRefresh is set.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main,
                    container, false);
            swipeRefresh = (SwipeRefreshLayout)
                    rootView.findViewById(R.id.swipeRefresh);
            swipeRefresh.setColorSchemeResources(R.color.appHighlightColor);
            swipeRefresh.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            refreshData();
                        }
                    }
            );
            return rootView;
        }

        @Override
        public void run() {
            // Runs on the worker thread started by startFetch. The result of update() goes into
            // the static offline field, and the empty message hands control back to the Handler's
            // thread for the redraw.
            LottoFetcher network = new LottoFetcher(getActivity());
            offline = network.update();
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Builds a new banner sized to the container and requests an interstitial. It is called from
     * the post in onCreate, from onResume after a pause, and through reloadAds when a tablet's
     * configuration changes. Any exception leaves bannerAd null, so the lifecycle methods skip it.
     */
    private void loadAds() {
        try {
            // The banner that this one replaces is released first.
            if (bannerAd != null)
                bannerAd.destroy();
            bannerAd = new AdView(MainActivity.this);
            bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            // Empties the container, so only the new banner is attached.
            adContainer.removeAllViews();
            adContainer.addView(bannerAd);
            // Determine the screen width (less decorations) to use for the ad width.
            AdSize adSize = getAdSize();

            // Set the ad size for the AdView and load the banner.
            bannerAd.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);

            String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
            AdRequest adInterstitialRequest = new AdRequest.Builder().build();
            // The interstitial loads asynchronously. Until one of these callbacks runs, the field
            // keeps its previous value.
            InterstitialAd.load(
                    MainActivity.this,
                    adUnitId,
                    adInterstitialRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // The flag is cleared so a failed load never makes the next history
                            // open count as coming after a shown ad.
                            interstitialAd = null;
                            dataStore.setAdShown(false);
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            onInterstitialLoaded(ad);
                        }

                        // Stores the loaded ad and attaches the full-screen callbacks. Dismissal
                        // drops the ad so it is not shown twice. A failed show drops it and clears
                        // the flag. A show records the time and sets adShown, so
                        // viewHistoryHandler skips the next chance.
                        public void onInterstitialLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // After this, only a later loadAds call brings a new
                                    // interstitial.
                                    interstitialAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError error) {
                                    interstitialAd = null;
                                    dataStore.setAdShown(false);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    dataStore.recordAdTime(); //ad shown
                                    dataStore.setAdShown(true);
                                }
                            });
                        }
                    });
        } catch (Exception err) {
            bannerAd = null;
        }
    }

    /**
     * Called on tablet configuration changes, so the banner is rebuilt for the new width.
     */
    private void reloadAds() {
        loadAds();
    }

    /**
     * Yes clears the location history and reopens the picker. No closes the dialog and reinstalls
     * the spinner.
     */
    private void confirmClearLocations() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(
                MainActivity.this, R.style.MyPicker);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw)
                .setTitle("Clear Location List")
                .setMessage("Confirm to clear the list?")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                dataStore.clearLocationHistory();
                                showLocationPicker();
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        showLocationSpinner();
                    }
                });
        builder.show();
    }

    /**
     * Returns an anchored adaptive banner size for the current orientation, with the width in
     * whole dp. The int cast truncates, so 411.4 dp becomes 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The division converts pixels to dp. For example, 1080 px / 2.625 = 411 dp.
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns true only when the installer package name equals the one compared. A null installer
     * name makes equals throw, and the catch then leaves the result false.
     */
    private final boolean isAmazonInstall() {
        boolean result = false;
        try {
            String installerPackageName =
                    getPackageManager().getInstallerPackageName(getPackageName());
            if (installerPackageName.equals(
                    "com.amazon.venezia")) // Check if installed from Amazon App Store
                result = true;
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * Matches whole ids, not substrings. With selectedGames "3,12", name "1" gives false and "12"
     * gives true. A null selectedGames throws inside the try and yields false.
     */
    private final boolean isGameSelected(String name) {
        boolean result = false;
        try {
            String[] games = selectedGames.split(",");
            for (String game : games) {
                if (game.equals(name)) {
                    return true;
                }
            }
        } catch (Exception err) {
        }
        return result;
    }

    /**
     * Treats large and xlarge screen layouts as tablets. onCreate locks other devices to portrait,
     * and onConfigurationChanged rebuilds ads only on tablets.
     */
    private final boolean isTablet() {
        try {
            int screenSize = getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;
            switch (screenSize) {
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    return true;
                default:
                    return false;
            }
        } catch (Throwable t) {
        }
        return false;
    }

    /**
     * Sends a VIEW intent for the URL. When no app handles it, the exception from startActivity is
     * dropped.
     */
    private final void openUrl(String url) {
        try {
            Intent rateAppIntent = new Intent(Intent.ACTION_VIEW);
            rateAppIntent.setData(Uri.parse(url));
            startActivity(rateAppIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Reads the statelist resource as ";"-separated entries of comma-separated fields, and takes
     * the first field both as the label and as the code compared with the stored location. For
     * example, entries "A,x;B,y" with stored code "B" show A and B with B preselected at index 1.
     * With no match the index stays -1 and nothing is preselected.
     */
    private final void showLocationPicker() {
        try {
            String[] states = getString(R.string.statelist).split(";");
            String names = "";
            for (String item : states) {
                String[] pair = item.split(",");
                if (names.length() > 0)
                    names += ",";
                names += pair[0];
            }
            String[] stateList = names.split(",");
            String myLocation = dataStore.getLocationCode();
            int position = 0;
            int selectedItem = -1;
            for (String item : states) {
                String[] pair = item.split(",");
                if (pair[0].equals(myLocation)) {
                    selectedItem = position;
                    break;
                } else
                    position++;
            }
            ContextThemeWrapper ctw = new ContextThemeWrapper(
                    MainActivity.this, R.style.MyPicker);
            AlertDialog.Builder builder = new AlertDialog.Builder(ctw)
                    .setTitle("Pick Your Location");
            // With no current match, as on first run when onCreate opens this picker, back and
            // outside taps cannot dismiss the dialog, so a location has to be chosen.
            if (selectedItem == -1)
                builder.setCancelable(false);
            builder.setSingleChoiceItems(stateList, selectedItem,
                            new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    dialog.dismiss();
                                    // The row index is passed on. It lines up with statelist order
                                    // because the labels were built from those entries in
                                    // sequence.
                                    onLocationPicked(id);
                                }
                            })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        // Cancelling reinstalls the spinner for the location already stored.
                        public void onCancel (DialogInterface dialog) {
                            showLocationSpinner();
                        }
                    });
            builder.show();
        } catch (Exception err) {
            // Any failure building the picker, such as an entry without fields, ends in a generic
            // error toast.
            Context context = MainActivity.this;
            Toast toast = Toast.makeText(context,
                    getString(R.string.app_error), Toast.LENGTH_LONG);
            View v = toast.getView();
            // A text toast has no view of its own on Android 11 and later, nor under Robolectric.
            if (v != null) {
            v.setBackgroundResource(R.color.appTitleBackgroundColor);
            TextView tv = (TextView) v
                    .findViewById(android.R.id.message);
            tv.setTextColor(getResources().getColor(R.color.appRedColor));
            }
            toast.show();
        }
    }

    /**
     * Builds a multi-choice dialog from getLottoList rows, where field 0 is the game id and field
     * 1 the label. It returns without a dialog when no game is visible.
     */
    private final void showGamePicker() {
        try {
            if (dataStore.getVisibleLottoCount() < 1)
                return;
            String data = dataStore.getLottoList();
            // Resets the working selection to what is saved each time the picker opens.
            selectedGames = dataStore.getVisibleLottoIds();
            // A comma inside a game name would otherwise split its row. For example, "5,Win
            // $100,000,x" becomes "5,Win $100000,x", so field 1 is the whole name.
            data = data.replace("$100,000", "$100000");
            String[] games = data.split(";");
            String names = "";
            for (String item : games) {
                String[] pair = item.split(",");
                if (names.length() > 0)
                    names += ",";
                names += pair[1];
            }
            String[] gameList = names.split(",");
            // One flag per row, in the same order as the labels, ticked when that row's id is in
            // selectedGames.
            boolean[] checkedGames = new boolean[games.length];

            int index = 0;
            for (String game : games) {
                String[] pair = game.split(",");
                if (isGameSelected(pair[0])) {
                    checkedGames[index] = true;
                }
                index += 1;
            }
            ContextThemeWrapper ctw = new ContextThemeWrapper(
                    MainActivity.this, R.style.MyPicker);
            // Not cancelable, so only OK closes it and every close goes through the checks below.
            AlertDialog.Builder builder = new AlertDialog.Builder(ctw)
                    .setTitle("Show/Hide Your Lotto Games")
                    .setCancelable(false)
                    .setMultiChoiceItems(gameList,
                            checkedGames,
                            new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id, boolean b) {
                                    onGameToggled(id, b);
                                }
                            })
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // An empty selection warns and reopens the picker. An
                                    // unchanged selection saves nothing and triggers no refresh. A
                                    // changed one is saved, marked for a fetch and applied by
                                    // reinstalling the spinner.
                                    if (selectedGames.length() > 0) {
                                        if (!dataStore.getVisibleLottoIds().equals(selectedGames)) {
                                            dataStore.setVisibleLottoIds(selectedGames);
                                            MainActivity.needsRefresh = true;
                                            showLocationSpinner();
                                        }
                                    } else
                                        warnNoGames();
                                }
                            });
            builder.show();
        } catch (Exception err) {
        }
    }

    /**
     * Finds the statelist entry at index value. When its code differs from the stored one, it
     * saves the whole entry as myLocation, clears caches on moves into or out of "CA", and records
     * the entry in the history. Every match then resets the scroll and requests a refresh. A value
     * past the last entry falls out of the loop with no change.
     */
    private final void onLocationPicked(int value) {
        try {
            String[] states = getString(R.string.statelist).split(";");
            int position = 0;
            for (String state : states) {
                if (position == value) {
                    String currentCode = dataStore.getLocationCode();
                    String[] location = state.split(",");
                    if (!currentCode.equals(location[0])) {
                        //Update shared preferences to reflect the newly selected location.
                        SharedPreferences.Editor sp =
                                PreferenceManager.getDefaultSharedPreferences(this).edit();
                        sp.putString("myLocation", state);
                        // commit writes synchronously, so the data store's later reads already see
                        // the new location.
                        sp.commit();

                        //If changing to or from CA, then reset preferred games.
                        String newCode = location[0];
                        boolean usedToBeCA = currentCode.equals("CA");
                        boolean nowInCA = newCode.equals("CA");
                        if (nowInCA || usedToBeCA)
                            dataStore.clearAllCaches();
                        dataStore.addLocationToHistory(state);
                    }
                    MainActivity.needsRefresh = true;
                    // The stored position is reset so the new location's list opens at its first
                    // row instead of a row index from the old list.
                    dataStore.savePreference("mainTop", "0");
                    dataStore.savePreference("mainIndex", "-1");
                    dataStore.savePreference("RestorePosition", "1");
                    showLocationSpinner();
                    return;
                } else
                    position += 1;
            }
        } catch (Exception err) {
            Context context = MainActivity.this;
            Toast toast = Toast.makeText(context,
                    getString(R.string.app_error), Toast.LENGTH_LONG);
            View v = toast.getView();
            // A text toast has no view of its own on Android 11 and later, nor under Robolectric.
            if (v != null) {
            v.setBackgroundResource(R.color.appTitleBackgroundColor);
            TextView tv = (TextView) v
                    .findViewById(android.R.id.message);
            tv.setTextColor(getResources().getColor(R.color.appRedColor));
            }
            toast.show();
        }
    }

    /**
     * Rebuilds selectedGames from the dialog toggle at index value. This assumes getLottoIdList()
     * lists ids in the same order as the rows of getLottoList(). On any exception the stored
     * selection is restored.
     */
    private final void onGameToggled(int value, boolean toggled) {
        String list = "";
        String updatedGame = "";
        try {
            String originalList = selectedGames;
            String[] games = dataStore.getLottoIdList().split(",");
            // An index past the id list leaves updatedGame empty. Adding then keeps only the
            // existing selections, and removing drops only empty entries.
            if (value < games.length)
                updatedGame = games[value];
            if (toggled) { //Game being added.
                // Walks the full id list, so the result follows getLottoIdList order rather than
                // click order, and the break adds each id once. For example, ids "1,2,3",
                // selection "3" and a tick at index 0 give "1,3". Selected ids missing from the
                // full list are dropped.
                for (String game : games) {
                    for (String selected : originalList.split(",")) {
                        if ((game.equals(updatedGame)) || (selected.equals(game))) {
                            if (list.length() > 0)
                                list += ",";
                            list += game;
                            break;
                        }
                    }
                }
            } else { //Game being removed.
                // Keeps the existing order and drops every entry equal to the unticked id. For
                // example, "1,3" unticked at index 0 gives "3". Unticking the last game gives "",
                // which the OK handler treats as nothing selected.
                for (String selected : originalList.split(",")) {
                    if (!selected.equals(updatedGame)) {
                        if (list.length() > 0)
                            list += ",";
                        list += selected;
                    }
                }
            }
            selectedGames = list;
        } catch (Exception err) {
            selectedGames = dataStore.getVisibleLottoIds();
        }
    }

    /**
     * Shares a plain-text download message, choosing between the two store links with
     * isAmazonInstall.
     */
    private void shareApp() {
        try {
            trackEvent("Share");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            String extra = "Download " + getString(R.string.app_name) +
                    " App " + (isAmazonInstall()
                    ? getString(R.string.linkShareAmzn)
                    : getString(R.string.linkShare));
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, extra);
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        } catch (Throwable t) {
        }
    }

    /**
     * Shares a text summary of the tapped row: its draw numbers for shareId 1 or its jackpot for
     * shareId 2. returningFromShare is set first, so the onPause caused by the chooser keeps the
     * list position. A row without a LottoInfo tag shares nothing.
     */
    private final void shareDrawing(View v, int shareId) {
        try {
            returningFromShare = true;
            LottoInfo data = (LottoInfo) v.getTag();
            String detail = "";
            if (data != null) {
                trackEvent("ShareInfo" + data.name);
                if (shareId == 1) { //Winning Numbers
                    detail = data.name + " " +
                            dataStore.reformatDate("cccc, MMMM d, yyyy", "ccc M/d/yyyy", data.drawDate) +
                            "  Drawing: " + data.numbers;
                    if (data.extraLabel != null) {
                        // Each extra label is added only when present, together with its number.
                        detail += " " + data.extraLabel + " " + data.extraNumber;
                    }
                    if (data.secondExtraLabel != null) {
                        detail += " " + data.secondExtraLabel + " " + data.secondExtraNumber;
                    }
                    // numberOption is added only when it differs from numbers, to avoid repeating
                    // the same draw.
                    if ((data.numberOption != null) && (!data.numbers.equals(data.numberOption))) {
                        detail += " " + data.numberOption;
                    }
                } else if (shareId == 2) { //Jackpot
                    detail = data.name + " " +
                            dataStore.reformatDate("cccc, MMMM d, yyyy", "ccc M/d/yyyy", data.drawDate) +
                            " Jackpot: " + dataStore.toTitleCase(data.jackpot);
                    // The cash value is appended only when the row has one, and it is title-cased
                    // like the jackpot.
                    if (data.cashValue != null) {
                        detail += " with cash value "
                                + dataStore.toTitleCase(data.cashValue);
                    }
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, detail);
                startActivity(Intent.createChooser(shareIntent, "Share Via"));
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Shows the about dialog under the tag "dialog". Failures, such as a call after state was
     * saved, are dropped.
     */
    private final void showAbout() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            AboutDialogFragment.newInstance().show(fragmentManager, "dialog");
        } catch (Throwable t) {
        }
    }

    /**
     * Toasts the warning and reopens the game picker. Because showGamePicker reloads the saved
     * ids, the user starts again from the stored selection until at least one game is ticked.
     */
    private void warnNoGames() {
        Context context = MainActivity.this;
        Toast toast = Toast.makeText(context,
                "At least one lotto game needs to be selected.",
                Toast.LENGTH_LONG);
        View v = toast.getView();
        // A text toast has no view of its own on Android 11 and later, nor under Robolectric.
        if (v != null) {
        v.setBackgroundResource(R.color.appTitleBackgroundColor);
        TextView tv = (TextView) v
                .findViewById(android.R.id.message);
        tv.setTextColor(getResources().getColor(R.color.appRedColor));
        }
        toast.show();
        showGamePicker();
    }

    /**
     * Static so the fragment's fetch start and completion can toggle the menu without an activity
     * reference. It does nothing before the menu exists.
     */
    private static final void setMenuItemsVisible(boolean show) {
      try {
          if (optionsMenu != null) {
              for (int i = 0; i < optionsMenu.size(); i++)
                  optionsMenu.getItem(i).setVisible(show);
          }
      } catch (Exception err) {
      }
    }

    /**
     * Shows the app_whatsnew text in an InfoDialogFragment titled WHAT'S NEW.
     */
    private void showWhatsNew() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            InfoDialogFragment.newInstance("WHAT'S NEW", "0", getResources().getString(R.string.app_whatsnew))
                    .show(fragmentManager, "dialog");
        } catch (Throwable t) {
        }
    }

    /**
     * Fills the action-bar list navigation with the location history and makes this activity the
     * listener. The special "+" and "-" entries are interpreted in onNavigationItemSelected.
     * Failures, such as a missing action bar, show an error toast.
     */
    private void showLocationSpinner() {
        try {
            ActionBar actionBar = getSupportActionBar();
            String[] cities = dataStore.getLocationHistoryItems();
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<String>(actionBar.getThemedContext(),
                            R.layout.support_simple_spinner_item,
                            android.R.id.text1, cities);
            adapter.setDropDownViewResource(
                    R.layout.support_simple_spinner_dropdown_item);
            actionBar.setListNavigationCallbacks(adapter, this);
        } catch (Exception err) {
            Context context = this;
            Toast toast = Toast.makeText(context,
                    getString(R.string.app_error), Toast.LENGTH_LONG);
            View v = toast.getView();
            // A text toast has no view of its own on Android 11 and later, nor under Robolectric.
            if (v != null) {
            v.setBackgroundResource(R.color.appTitleBackgroundColor);
            TextView tv = (TextView) v
                    .findViewById(android.R.id.message);
            tv.setTextColor(getResources().getColor(R.color.appRedColor));
            }
            toast.show();
        }
    }

    private void trackEvent(String name) {
    }

    /**
     * Opens the search dialog for the current lotto id. It does nothing when no game is visible.
     */
    public void showSearch() {
        try {
           if (dataStore.getVisibleLottoCount() < 1)
               return;
            FragmentManager fragmentManager = getSupportFragmentManager();
            SearchDialogFragment.newInstance(dataStore.getLottoId(), null)
                    .show(fragmentManager, "dialog");
        } catch (Throwable t) {
        }
    }

    /**
     * Asks before hiding the tapped row's game. The id is kept in gameToHide because the Yes
     * handler runs later. On Yes, needsRefresh is set to false, so the redraw triggered by
     * reinstalling the spinner uses stored data without a fetch.
     */
    public void hideLottoGame(View v) {
        try {
            LottoInfo data = (LottoInfo) v.getTag();
            if (data != null) {
                gameToHide = data.lottoId;
                ContextThemeWrapper ctw = new ContextThemeWrapper(
                        MainActivity.this, R.style.MyPicker);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw)
                        .setTitle("Hide " + data.name)
                        .setMessage("Confirm to hide game?\n\n" +
                                "Note: To show it again after hiding, go to Options Menu > Lotto Games.")
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        dataStore.hideLotto(gameToHide);
                                        MainActivity.needsRefresh = false;
                                        showLocationSpinner();
                                    }
                                })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Only tablets rotate, since onCreate locks other devices to portrait. There the banner is
     * rebuilt so its adaptive width matches the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isTablet())
            return;
        reloadAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration config = new Configuration();
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());

        // Starts as visible, so the first onResume after creation does not load ads or refresh.
        // The posted loadAds below handles the first load.
        MainActivity.visible = true;

        dataStore = new LottoPreferences(this);
        MainActivity.loading = false;
        // Set so the first ResultsFragment fetches from the network.
        MainActivity.needsRefresh = true;

        Intent intent = getIntent();
        if (intent != null) {
            // A lottoid extra above zero becomes the current lotto id in the store.
            if (intent.hasExtra("lottoid")) {
                String lotto = intent.getStringExtra("lottoid");
                if (Integer.parseInt(lotto) > 0)
                    dataStore.setLottoId(lotto);
            }
        }

        if (!isTablet()) {
            // Set orientation to portrait only.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_main);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_logo);
        // List navigation mode is what shows the location spinner that showLocationSpinner fills.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        // Ads play with their sound muted.
        MobileAds.setAppMuted(true);

        // Gather a reference to the ad container and begin loading ads.
        adContainer = findViewById(R.id.ad_view_container);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAds();
            }
        });

        // With no stored location, as on first run, the current AppVersion is saved first so
        // updateList's version check does not force a second fetch. The picker then opens, and it
        // cannot be cancelled while no location matches.
        if (dataStore.getLocationCode().length() < 1) {
            dataStore.savePreference("AppVersion", getString(R.string.app_version));
            showLocationPicker();
        } else
            showLocationSpinner();
    }

    /**
     * Keeps the menu in the static field for the fragment and hides its items while a fetch is
     * running. It always returns true, so the menu is shown even when inflation fails.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        try {
            getMenuInflater().inflate(R.menu.main, menu);
            optionsMenu = menu;
            if (MainActivity.loading)
                setMenuItemsVisible(false);
            else
                setMenuItemsVisible(true);
        } catch (Exception err) {
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity goes away.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * The hardware menu key opens the action_menu submenu instead of the default menu. Back and
     * home finish the activity, and the event still goes to super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            optionsMenu.performIdentifierAction(R.id.action_menu, 0);
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) ||
                (keyCode == KeyEvent.KEYCODE_HOME)) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent() calls return this newer intent.
        setIntent(intent);
    }

    /**
     * Dispatches menu choices. The home icon opens the main submenu, and opening action_menu first
     * labels its location item with the current location name. The item is always passed to super
     * as well.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            switch (id) {
                case android.R.id.home:
                    optionsMenu.performIdentifierAction(R.id.action_menu, 0);
                    break;
                case R.id.action_menu:
                    MenuItem ml = item.getSubMenu().findItem(R.id.action_location);
                    if (ml != null)
                        ml.setTitle("Location: " + dataStore.getLocationName());
                    break;
                case R.id.action_search:
                    showSearch();
                    break;
                case R.id.action_share:
                    shareApp();
                    break;
                case R.id.action_games:
                    showGamePicker();
                    break;
                case R.id.action_ourapps: 
                    String urlLink = isAmazonInstall()
                            ? getString(R.string.linkDownloadAmzn)
                            : getString(R.string.linkDownload);
                    openUrl(urlLink);
                    break;
                case R.id.action_refresh:
                    // Same reset as picking a location: fetch on the next refresh, scroll back to
                    // the first row, then reinstall the spinner to trigger it.
                    MainActivity.needsRefresh = true;
                    dataStore.savePreference("mainTop", "0");
                    dataStore.savePreference("mainIndex", "-1");
                    dataStore.savePreference("RestorePosition", "1");
                    showLocationSpinner();
                    break;
                case R.id.action_contact: {
                    Intent contactIntent = new Intent(Intent.ACTION_SENDTO);
                    contactIntent.setType("text/plain");
                    // The subject combines a platform tag, app name, version and location name,
                    // and the body starts with the device name.
                    String subjText = "[" + (MainActivity.this.isAmazonInstall() ? "ANDROID" : "Android") +
                            "] " + getString(R.string.app_name) + " " +
                            getString(R.string.app_version) + dataStore.getLocationName();
                    String bodyText = "Device: " + dataStore.getDeviceName() +
                            "\n\nEnter your message below:\n\n";
                    // "&" in the body is replaced because it separates the query fields in a
                    // mailto URI.
                    contactIntent.setData(Uri.parse("mailto:" + getString(R.string.app_contact) +
                            "?subject=" + subjText + "&body=" +
                            bodyText.replace("&", " and ")));
                    startActivity(Intent.createChooser(contactIntent, "Send Email"));
                    break;
                }
                case R.id.action_about:
                    showAbout();
                    break;
                case R.id.action_whatsnew:
                    showWhatsNew();
                    break;
                case R.id.action_rate: {
                    String urlApp = isAmazonInstall()
                            ? getString(R.string.linkAppAmzn)
                            : getString(R.string.linkApp);
                    openUrl(urlApp);
                    break;
                }
                case R.id.action_location: {
                    showLocationPicker();
                    break;
                }
            }
        } catch (Exception err) {
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * RestorePosition stays "1" only when the pause comes from shareDrawing. Any other pause
     * stores "0", so the list is not scrolled back after a return from elsewhere. visible turns
     * false so onResume knows a pause happened.
     */
    @Override
    protected void onPause() {
        try {
            setSupportProgressBarIndeterminateVisibility(false);
        } catch (Exception err) {
        }
        MainActivity.setMenuItemsVisible(true);
        MainActivity.visible = false;
        if (MainActivity.returningFromShare) {
            dataStore.savePreference("RestorePosition", "1");
            MainActivity.returningFromShare = false;
        } else
            dataStore.savePreference("RestorePosition", "0");
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /**
     * After a real pause, resuming reloads ads, forces a fetch and reinstalls the spinner to
     * redraw. On the resume right after onCreate, visible is already true, so none of that runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        if (!MainActivity.visible) {
            loadAds();
            needsRefresh = true;
            showLocationSpinner();
        }
        MainActivity.visible = true;
    }

    /**
     * Opens the row's popup menu, anchored to its overflow icon, and swaps the icon while the menu
     * is open. It titles the menu with the game name. Payouts appears only when payouts text
     * exists, and Hide only when more than one game is visible, so the last visible game cannot be
     * hidden from here. Every choice reads the LottoInfo tagged on sectionView.
     */
    public void showSectionMenu(final View sectionView) {
        try {
            ImageView imageView = (ImageView) sectionView.findViewById(R.id.imageMenu);
            PopupMenu popup = new PopupMenu(this, imageView);
            if (imageView != null)
                imageView.setImageResource(R.drawable.ic_action_overflow_selected);
            popup.getMenuInflater().inflate(R.menu.section, popup.getMenu());
            Menu menu = popup.getMenu();
            LottoInfo data = (LottoInfo) sectionView.getTag();
            if (data != null) {
                MenuItem mi = menu.findItem(R.id.menuTitle);
                mi.setTitle(data.name.toUpperCase());
                if ((data.payouts != null) && (data.payouts.length() > 0))
                    menu.findItem(R.id.menuPayouts).setVisible(true);
                else
                    menu.findItem(R.id.menuPayouts).setVisible(false);
            }
            if (dataStore.getVisibleLottoCount() > 1) {
                menu.findItem(R.id.menuHide).setVisible(true);
            } else {
                menu.findItem(R.id.menuHide).setVisible(false);
            }
            // A final copy so the dismiss listener can restore the icon.
            final ImageView menuImage = imageView;
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menuPayouts:
                            viewPayouts(sectionView);
                            break;
                        case R.id.menuInfo:
                            viewInfoHandler(sectionView);
                            break;
                        case R.id.menuHistory:
                            viewHistoryHandler(sectionView);
                            break;
                        case R.id.menuShareNumbers:
                            shareDrawing(sectionView, 1);
                            break;
                        case R.id.menuShareJackpot:
                            shareDrawing(sectionView, 2);
                            break;
                        case R.id.menuHide:
                            hideLottoGame(sectionView);
                            break;
                    }
                    return true;
                }
            });
            popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                public void onDismiss(PopupMenu menu) {
                    if (menuImage != null)
                        menuImage.setImageResource(R.drawable.ic_action_overflow_dark);
                }
            });
            popup.show();
        } catch (Throwable t) {
        }
    }

    /**
     * Handles a pick from the location history. "+" opens the picker and "-" asks to clear the
     * list. Position 0 is the current location and loads a fresh results fragment. Any other
     * position makes that entry the stored location, resets the scroll and reinstalls the spinner.
     * Any exception, such as an empty history, opens the picker instead.
     */
    @Override
    public boolean onNavigationItemSelected(int position, long id) {
        try {
            String lastChoice = dataStore.getLocationHistoryEntry(position);
            if (lastChoice.contentEquals("+")) {
                showLocationPicker();
                return false;
            }
            if (lastChoice.contentEquals("-")) {
                confirmClearLocations();
                return false;
            }
            if (position != 0) { //Has a valid location.
                SharedPreferences.Editor sp =
                        PreferenceManager.getDefaultSharedPreferences(this).edit();
                sp.putString("myLocation", lastChoice);
                sp.commit();
                dataStore.addLocationToHistory(lastChoice);
                MainActivity.needsRefresh = true;
                dataStore.savePreference("mainTop", "0");
                dataStore.savePreference("mainIndex", "-1");
                dataStore.savePreference("RestorePosition", "1");
                showLocationSpinner();
                return false;
            }
            // A new fragment replaces the old one each time, and its onActivityCreated starts
            // refreshData.
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.container,
                    MainActivity.ResultsFragment.
                            newInstance(position)).commit();
        } catch (Exception err) {
            showLocationPicker();
            return false;
        }
        return true;
    }


    public void viewHistoryHandler(View view) {
        try {
            // Opens HistoryActivity with the row's lottoId extra, then decides whether to show an
            // interstitial on top.
            Intent historyIntent = new Intent(this, HistoryActivity.class);
            LottoInfo data = (LottoInfo) view.getTag();
            if (data != null) {
                historyIntent.putExtra("lottoId", data.lottoId);
                startActivity(historyIntent);
                // Two history opens in a row never both show an interstitial. After a shown ad,
                // the next open only clears the flag. Otherwise the ad appears only if one is
                // loaded and coinFlip() agrees.
                if (dataStore.isAdShown())
                    dataStore.setAdShown(false);
                else
                if ((interstitialAd != null) && (dataStore.coinFlip()))
                    interstitialAd.show(this);
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Shows the game's description, or its formatted gameText when there is no description.
     * Locale.US keeps the upper-casing of the name independent of the device's language rules.
     */
    public void viewInfoHandler(View view) {
        try {
            LottoInfo data = (LottoInfo) view.getTag();
            if (data != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                String description = data.description;
                if (description == null) {
                    description = dataStore.formatLotteryText(data.gameText);
                }
                InfoDialogFragment.newInstance(data.name.toUpperCase(Locale.US), "0", description)
                        .show(fragmentManager, "dialog");
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Shows the payouts text in an InfoDialogFragment, prefixed with "PAYOUTS FOR", the draw date
     * and a "[" before the payouts. "1" is passed as the second argument, where the other dialogs
     * pass "0".
     */
    public void viewPayouts(View view) {
        try {
            LottoInfo data = (LottoInfo) view.getTag();
            if (data != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                InfoDialogFragment.newInstance(data.name.toUpperCase(Locale.US), "1",
                        "PAYOUTS FOR " + data.drawDate + "[" + data.payouts)
                        .show(fragmentManager, "dialog");
            }
        } catch (Throwable t) {
        }
    }
}
