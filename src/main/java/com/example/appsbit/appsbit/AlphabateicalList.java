/*
 * Shows a list of 28 numbered letter entries and, when one is tapped, opens ReadView at a fixed
 * starting page passed as the "fpage" extra, then closes this screen. Ads run alongside the list.
 * An adaptive banner sized to the screen width loads at once. An interstitial is requested only
 * after MobileAds finishes initializing, and a new one is requested each time one is dismissed.
 * The mInterstitialAd field is shared between the load callbacks and onBackPressed, which goes
 * back to MainMenu and shows the interstitial only if one is ready.
 */
package com.example.appsbit.appsbit;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

/**
 * Letter index screen; its list order, click positions and page numbers must stay in step, because
 * the click handler picks a page by row position alone.
 */
public class AlphabateicalList extends AppCompatActivity {
    /**
     * Banner created in onCreate before loadBanner runs, since loadBanner sets its size and starts
     * its request; it is released in onDestroy.
     */
    private AdView adView;
    /**
     * Holds a loaded interstitial or null; the callbacks set it to null after a failed load or
     * once it has been shown, so a non-null value means an ad is ready for onBackPressed.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Layout container that receives the banner view created in code.
     */
    private FrameLayout adContainerView;

    /**
     * Sets up in a fixed order: layout, ad initialization, banner, list, then the click handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rhymes_list_main);
        // Initialization finishes asynchronously, so requestAds runs only from this callback;
        // until then mInterstitialAd stays null and a back press shows no interstitial.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AlphabateicalList.this.requestAds();
            }
        });
        // The banner must be added to this container before loading, or a loaded ad would have
        // nowhere to appear.
        this.adContainerView = findViewById(R.id.ad_view_container);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        this.adContainerView.addView(this.adView);
        // Runs right after the banner is attached and does not wait for initialization to
        // complete.
        loadBanner();
        // Each Word takes a display number and a letter label; the list index of each entry is the
        // position the click handler receives, so inserting or reordering entries shifts every
        // page mapping below.
        ArrayList<Word> words = new ArrayList<>();
        words.add(new Word("1", " ا- آ"));
        words.add(new Word("2", "ب"));
        words.add(new Word("3", "ت"));
        words.add(new Word("4", "ث"));
        words.add(new Word("5", "ج"));
        words.add(new Word("6", "ح"));
        words.add(new Word("7", "خ"));
        words.add(new Word("8", "د"));
        words.add(new Word("9", "ذ"));
        words.add(new Word("10", "ر"));
        words.add(new Word("11", "ز"));
        words.add(new Word("12", "س"));
        words.add(new Word("13", "ش"));
        words.add(new Word("14", "ص"));
        words.add(new Word("15", "ض"));
        words.add(new Word("16", "ط"));
        words.add(new Word("17", "ظ"));
        words.add(new Word("18", "ع"));
        words.add(new Word("19", "غ"));
        words.add(new Word("20", "ف"));
        words.add(new Word("21", "ق"));
        words.add(new Word("22", "ک"));
        words.add(new Word("23", "ل"));
        words.add(new Word("24", "م"));
        words.add(new Word("25", "ن"));
        words.add(new Word("26", "و"));
        words.add(new Word("27", "ہ"));
        words.add(new Word("28", "ی"));
        // WordAdapter turns each Word into a row of the ListView.
        WordAdapter adapter = new WordAdapter(this, words);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        // Each letter opens the reader at its starting page
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Receives the tapped row's zero-based position; the id argument is not used.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each position has its own if block; the blocks are not chained with else, but at
                // most one can match a tap. Example: tapping the third row gives position 2, which
                // starts ReadView with fpage 119.
                if (position == 0) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    // ReadView gets only this integer page; the letter itself is not sent.
                    intent.putExtra("fpage", 108);
                    AlphabateicalList.this.startActivity(intent);
                    // The slide animations are applied here, right after startActivity, so they
                    // cover this switch.
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    // Finishing removes the list, so it is not left underneath the reader.
                    AlphabateicalList.this.finish();
                }
                if (position == 1) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 116);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 2) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 119);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 3) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 120);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                // Positions 3 and 4 both send page 120, and positions 7 and 8 both send 129, so
                // two letters can open at the same page.
                if (position == 4) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 120);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 5) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 122);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 6) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 127);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 7) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 129);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 8) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 129);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 9) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 131);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 10) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 134);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 11) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 136);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 12) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 140);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 13) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 142);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                // Positions 14 through 19 start ReadView and finish with no
                // overridePendingTransition call, so these switches use the default transition
                // instead of the slide.
                if (position == 14) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 144);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.finish();
                }
                if (position == 15) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 145);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.finish();
                }
                if (position == 16) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 146);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.finish();
                }
                if (position == 17) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 147);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.finish();
                }
                if (position == 18) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 160);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.finish();
                }
                if (position == 19) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 161);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.finish();
                }
                // From position 20 onward the slide transition is applied again.
                if (position == 20) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 163);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 21) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 165);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 22) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 166);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 23) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 167);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 24) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 179);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 25) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 183);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                if (position == 26) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 186);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
                // Position 27 is the last row, the 28th entry added above; positions 0 to 27 each
                // have a block, so every row opens the reader.
                if (position == 27) {
                    Intent intent = new Intent(AlphabateicalList.this, ReadView.class);
                    intent.putExtra("fpage", 187);
                    AlphabateicalList.this.startActivity(intent);
                    AlphabateicalList.this.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    AlphabateicalList.this.finish();
                }
            }
        });
    }

    /**
     * Builds a plain request and sets the adaptive size before calling loadAd, since the banner
     * needs a size before it loads.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
    }

    /**
     * Gets the anchored adaptive banner size for the current orientation from the screen width in
     * density-independent units.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Pixels divided by density gives dp, and the cast drops the fraction. Example: 1080 px at
        // density 3.0 gives 360, and 1080 px at density 2.75 gives 392.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called once after initialization and again after each dismissal, and builds a new request
     * each time.
     */
    void requestAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        createInterstitialAd(adRequest);
    }

    /**
     * Loads asynchronously; the result arrives only through the callback methods below, not as a
     * return value.
     */
    void createInterstitialAd(AdRequest adRequest) {
        // The ad unit ID here is a literal string; the banner instead reads its ID from string
        // resources.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The ad is stored before its full-screen callback is attached, so onBackPressed
                // can find it as soon as loading succeeds.
                AlphabateicalList.this.mInterstitialAd = interstitialAd;
                AlphabateicalList.this.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        // Starts loading the next interstitial as soon as one is closed, so a
                        // later back press can show another.
                        AlphabateicalList.this.requestAds();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Only logs; mInterstitialAd is not cleared on this path, so the same ad
                        // object stays in the field.
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears, so the same ad cannot be shown twice;
                        // a new one is loaded only after this one is dismissed.
                        AlphabateicalList.this.mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves the field null and nothing here tries again, so no
                // interstitial appears until another load succeeds.
                AlphabateicalList.this.mInterstitialAd = null;
            }
        });
    }

    /**
     * Returns to MainMenu instead of relying only on the default back behavior.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Starts MainMenu and finishes this screen; the interstitial, if one is loaded, is shown
        // after that and appears over the switch.
        startActivity(new Intent(this, MainMenu.class));
        finish();
        // The null check covers the cases where initialization has not finished, loading failed,
        // or the last ad was already shown.
        if (this.mInterstitialAd != null) {
            this.mInterstitialAd.show(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner before the activity tears down, so the banner view is released with
        // this screen.
        this.adView.destroy();
        super.onDestroy();
    }
}
