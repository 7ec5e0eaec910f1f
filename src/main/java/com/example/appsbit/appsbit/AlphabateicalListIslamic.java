/*
 * Shows a list of 28 Arabic-script letters and, when one is tapped, opens ReadView with a fixed
 * int under the "fpage" extra, then closes itself. onCreate builds the list through WordAdapter
 * and wires the click handler. It also sets up two ad formats: an adaptive banner that loads at
 * once into ad_view_container, and an interstitial that is requested once MobileAds initialization
 * completes. The interstitial is held in mInterstitialAd, which the load callbacks set or clear
 * and onBackPressed reads. After an ad is dismissed another one is requested, and pressing back
 * returns to MainMenu, showing the interstitial if one is ready.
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

public class AlphabateicalListIslamic extends AppCompatActivity {
    /**
     * Banner view created in code, not taken from the layout; onCreate creates it before
     * loadBanner uses it, and onDestroy relies on it having been assigned.
     */
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Shared between the interstitial load callbacks and onBackPressed. It is non-null only
     * between a successful load and the moment that ad is shown; a failed load also leaves it
     * null, so a back press then navigates without an ad.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rhymes_list_main );

        // Initialization is asynchronous, and the interstitial is requested only from its
        // completion callback, so mInterstitialAd stays null until then and an early back press
        // shows no ad. The banner below is loaded without waiting for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestAds();

            }
        });

        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        // The banner's ad unit id comes from a string resource and has to be set before loadBanner
        // calls loadAd.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        loadBanner();


        // Each Word pairs a number string with one letter. An entry's index in this list is the
        // position the click handler matches below, so inserting or reordering entries changes
        // which "fpage" value each letter opens.
        final ArrayList<Word> words=new ArrayList<Word>();
        words.add(new Word("2","ا"));
        words.add(new Word("3","ب"));
        words.add(new Word("5","ت"));
        words.add(new Word("7","ث"));
        words.add(new Word("8","ج"));
        words.add(new Word("10","ح"));
        words.add(new Word("11","خ"));
        words.add(new Word("12","د"));
        words.add(new Word("14","ذ"));
        words.add(new Word("15","ر"));
        words.add(new Word("16","ز"));
        words.add(new Word("18","س"));
        words.add(new Word("18","ش"));
        words.add(new Word("20","ص"));
        words.add(new Word("21","ض"));
        words.add(new Word("22","ط"));
        words.add(new Word("23","ظ"));
        words.add(new Word("24","ع"));
        words.add(new Word("25","غ"));
        words.add(new Word("26","ف"));
        words.add(new Word("27","ق"));
        words.add(new Word("28","ک"));
        words.add(new Word("31","ل"));
        words.add(new Word("31","م"));
        words.add(new Word("32","ن"));
        words.add(new Word("33","و"));
        words.add(new Word("34","ہ"));
        words.add(new Word("35","ی"));

        // WordAdapter turns the list into rows for the ListView with id listView in
        // rhymes_list_main.
        WordAdapter itemAdapter=new WordAdapter(this,words);
        ListView listView= findViewById(R.id.listView);
        listView.setAdapter(itemAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The blocks are separate ifs rather than else-if, but a click carries one
                // position, so at most one block runs. Positions outside 0 to 27 match none of
                // them and nothing happens. Each block sends a fixed value: for example, position
                // 2 sends 200 and position 27 sends 236.
                if (position == 0) {
                    Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 189);
                    startActivity(intent);
                    // The transition animation is set right after startActivity so it applies to
                    // that transition. finish() then removes this list from the back stack, so
                    // pressing back in ReadView does not return here.
                    overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();

                }

                if (position==1)
                {
                    Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 198);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==2)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 200);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==3)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 201);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==4)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 201);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==5)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 202);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==6)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 205);
                    startActivity(intent);overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==7)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 206);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==8)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 207);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==9)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 207);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==10)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 211);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==11)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 212);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==12)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 214);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==13)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 216);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==14)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 217);
                    startActivity(intent);
                    finish();}

                if (position==15)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 217);
                    startActivity(intent);
                    finish();}

                if (position==16)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 218);
                    startActivity(intent);
                    finish();}

                if (position==17)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 219);
                    startActivity(intent); finish();}

                if (position==18)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 221);
                    startActivity(intent);finish();}

                if (position==19)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 222);
                    startActivity(intent); finish();}

                if (position==20)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 224);
                    startActivity(intent);overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==21)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 225);
                    startActivity(intent);overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==22)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 226);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==23)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 226);
                    startActivity(intent);overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==24)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 231);
                    startActivity(intent);overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==25)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 234);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                if (position==26)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 235);
                    startActivity(intent);overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}

                // This is the last handled position and matches the 28th entry; a letter added to
                // the list needs its own block here before tapping it opens anything.
                if (position==27)

                {Intent intent = new Intent(AlphabateicalListIslamic.this, ReadView.class);
                    intent.putExtra("fpage", 236);
                    startActivity(intent); overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
                    finish();}


            }
        });

    }

    /**
     * Builds a plain request, then sizes the banner from the current screen width through
     * getAdSize before loading it. The size has to be set before loadAd is called.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts the pixel width to a density-independent width, and the int cast truncates it:
        // for example, 1080 px at density 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Asks the ads SDK for an anchored adaptive banner size that fits that width in the
        // current orientation; the SDK chooses the height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Runs once when MobileAds initialization completes and again after each interstitial is
     * dismissed, each time with a fresh AdRequest.
     */
    void requestAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        createInterstitialAd(adRequest);
    }
    void createInterstitialAd(AdRequest adRequest){
        // Loading is asynchronous, and the result arrives in one of the two callbacks below.
        // onAdLoaded is the only place where mInterstitialAd receives a loaded ad.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;

                        // The content callback is attached to each newly loaded ad instance, so
                        // every ad reports its own show and dismiss events.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");

                                // Reloading here keeps an ad ready for a later back press after
                                // one has been shown and closed.
                                requestAds();}
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                // A failed show only logs. mInterstitialAd keeps its value,
                                // because it is cleared only when an ad is shown or when a load
                                // fails.
                                Log.d("TAG", "The ad failed to show.");
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the field as soon as the ad appears keeps the same ad
                                // from being shown twice; the next one comes from the reload on
                                // dismissal.
                                mInterstitialAd = null;

                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Nothing retries the load here, so mInterstitialAd stays null until
                        // requestAds runs again, and in this class that happens only after an ad
                        // has been dismissed.
                        mInterstitialAd = null;

                    }

                });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity. MainMenu is then started explicitly so
        // the user lands on the menu, and finish() removes this screen as well.
        super.onBackPressed();
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
        // The interstitial is shown only when one has loaded and has not been shown yet. If none
        // is ready, back simply goes to MainMenu.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down; adView is assigned in onCreate, so
        // it is not null-checked here.
        adView.destroy();
        super.onDestroy();
    }
}
