/*
 * Shows a six-entry list of titles and, when one is tapped, opens ReadView with a fixed "fpage"
 * int for that entry, then closes itself. onCreate fills the list through WordAdapter and wires
 * the click handler. It also loads an adaptive banner at once and requests an interstitial after
 * MobileAds initialization finishes. mInterstitialAd is set by the load callback, cleared when its
 * ad is shown or a load fails, and read by onBackPressed, which returns to MainMenu and shows the
 * ad if one is ready.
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

public class BookList extends AppCompatActivity {
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Written only by the interstitial callbacks and read by onBackPressed. It holds a ready ad
     * only between a successful load and the moment that ad is shown.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rhymes_list_main );

        // The interstitial is requested only after asynchronous initialization completes. The
        // banner below loads without waiting for it, so a very early back press finds no
        // interstitial.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestAds();

            }
        });

        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        loadBanner();


        // The order of the entries fixes the position each title has in the click handler below,
        // so inserting or reordering titles shifts which "fpage" value each one opens.
        final ArrayList<Word> words=new ArrayList<Word>();
        words.add(new Word("1","کیسے نام رکھے جائیں؟"));
        words.add(new Word("2","کیسے نام نہ رکھے جائیں؟"));
        words.add(new Word("3","خاتمہ"));
        words.add(new Word("4","رہنمائے اسماء"));
        words.add(new Word("5","بچوں کے اسلامی نام"));
        words.add(new Word("6","بچیوں کے اسلامی نام"));

        WordAdapter itemAdapter=new WordAdapter(this,words);
        ListView listView= findViewById(R.id.listView);
        listView.setAdapter(itemAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 5 each map to one "fpage" value: 0, 25, 67, 104, 107, then 188.
                // Any other position does nothing. Finishing after startActivity means back from
                // ReadView does not return here.
                if (position == 0) {
                    Intent intent = new Intent(BookList.this, ReadView.class);
                    intent.putExtra("fpage", 0);
                    startActivity(intent);
                    // The animation is set immediately after startActivity so it applies to that
                    // transition.
                    overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();

                }
                if (position==1) {
                    Intent intent = new Intent(BookList.this, ReadView.class);
                    intent.putExtra("fpage", 25);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();
                }
                if (position==2) {
                    Intent intent = new Intent(BookList.this, ReadView.class);
                    intent.putExtra("fpage", 67);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();
                }
                if (position==3) {
                    Intent intent = new Intent(BookList.this, ReadView.class);
                    intent.putExtra("fpage", 104);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();
                }
                if (position==4) {
                    Intent intent = new Intent(BookList.this, ReadView.class);
                    intent.putExtra("fpage", 107);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();
                }

                if (position==5) {
                    Intent intent = new Intent(BookList.this, ReadView.class);
                    intent.putExtra("fpage", 188);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();
                }

            }
        });

    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // The banner size has to be set before loadAd; getAdSize derives it from the screen width
        // in density-independent pixels.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The int cast truncates: for example, 720 px at density 2.0 gives exactly 360, and 1080
        // px at 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called on initialization and again after each dismissed interstitial, each time with a new
     * AdRequest.
     */
    void requestAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        createInterstitialAd(adRequest);
    }

    void createInterstitialAd(AdRequest adRequest){
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;

                        // A fresh content callback is attached to each loaded ad, and that
                        // callback drives the reload-on-dismiss cycle.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");

                                requestAds();}
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                Log.d("TAG", "The ad failed to show.");
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing on show keeps one ad from being shown twice; a failed
                                // show only logs and leaves the field unchanged.
                                mInterstitialAd = null;

                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // No retry is made, so after a failed load no interstitial appears until
                        // requestAds runs again, which here happens only after a dismissal.
                        mInterstitialAd = null;

                    }

                });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; MainMenu is then started explicitly
        // and this screen is finished.
        super.onBackPressed();
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
        // If no ad is ready, back goes straight to MainMenu without an interstitial.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down; adView is set in onCreate.
        adView.destroy();
        super.onDestroy();
    }
}
