/*
 * Shows the app's start menu: a width-fitted adaptive banner ad and five buttons routed through
 * one click handler. onCreate starts ad SDK initialization, builds the banner and wires the
 * buttons; loadBanner relies on adView already being created and attached, and on getAdSize for
 * the width. Three buttons open list screens and finish this activity, while the store-page and
 * share buttons leave the menu running. Back opens QuitDialog, and onDestroy releases the banner.
 */
package com.example.appsbit.appsbit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MainMenu extends AppCompatActivity implements View.OnClickListener {
Button name,read,read2,share,more;

    private AdView adView;
    private FrameLayout adContainerView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);

        // The completion callback is empty, so the banner below is requested without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        adContainerView = findViewById(R.id.ad_view_container);

        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        // Must run after adView is created and added to its container; loadBanner sets the size
        // and then starts the load.
        loadBanner();

        name=findViewById(R.id.name);
        name.setOnClickListener(this);

        read=findViewById(R.id.read);
        read.setOnClickListener(this);
        read2=findViewById(R.id.read2);
        read2.setOnClickListener(this);
        share = findViewById(R.id.share);
        share.setOnClickListener(this);
        more =findViewById(R.id.more);
        more.setOnClickListener(this);

    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts pixels to density-independent units, which the adaptive size call expects; e.g.
        // 1080 px at density 2.625 gives 411.4, and the cast truncates it to 411.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
@Override
public void onClick(View view) {
        // Dispatches on the clicked view's id; an id not listed here falls through and does
        // nothing.
        switch(view.getId()){
            case R.id.name:
                // Calling finish() after starting the list takes the menu off the back stack.
                startActivity(new Intent(this,BookList.class));
                finish();
                break;
            case R.id.read:
                startActivity(new Intent(this,AlphabateicalList.class));
                finish();
                break;
            case R.id.read2:
                startActivity(new Intent(this,AlphabateicalListIslamic.class));
                finish();
                break;
            case R.id.more:
                // Opens the developer page in whatever app handles ACTION_VIEW for the link;
                // unlike the list cases, the menu stays open.
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example-Developer");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            case R.id.share:
                shareTextUrl();
                break;

        }
}
    private void shareTextUrl() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET clears the chosen share target from this app's task
        // when the task is reset from the launcher.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_TEXT, "Hello! Downlaod This Application It's Amazing. I Love This!\n" + "https://play.google.com/store/apps/details?id=com.example.namesapp");
        // Wrapping the intent in a chooser makes the system list the apps that accept plain text
        // each time, instead of using a default.
        startActivity(Intent.createChooser(share, "Share link!"));
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then QuitDialog is opened and this activity
        // finished, so Back leads to the quit prompt.
        super.onBackPressed();
        Intent i = new Intent(MainMenu.this, QuitDialog.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Releases the banner before teardown; adView is always set in onCreate, so it is non-null
        // here.
        adView.destroy();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}
