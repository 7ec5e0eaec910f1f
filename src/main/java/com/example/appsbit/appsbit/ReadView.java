/*
 * Shows one page image at a time in a pinch-zoomable view, taken from a fixed list of drawables
 * and starting at the index passed in the launching Intent. Prev and Next step through the list
 * with wraparound and share a turn counter, which shows a loaded interstitial ad on every third
 * turn. Interstitials start loading once the ad SDK finishes initializing and are reloaded after
 * each one is dismissed, while a width-fitted banner loads separately in onCreate. The share menu
 * item captures the window as a PNG, stores it, registers it with MediaStore and offers it to a
 * send chooser.
 */
package com.example.appsbit.appsbit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alexvasilkov.gestures.views.GestureImageView;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ReadView extends AppCompatActivity {

    private AdView adView;
    private FrameLayout adContainerView;

    /**
     * Holds the one loaded interstitial that has not yet been shown; it is null until a load
     * succeeds and is reset to null when the ad shows or a load fails, so callers must null-check
     * it before calling show.
     */
    InterstitialAd mInterstitialAd;
    FrameLayout mainLay;
    private Button button;
    private Button pageButton;

    Bitmap myBitmap;
    Bitmap saveBitmap;
    Animation animationSlideInLeft, animationSlideOutRight;
    /**
     * Index into Images of the page on screen; it is set from the launch extra and changed only by
     * Prev and Next.
     */
    private int myKey;
    private Button Prev, Next, Topic,NextChap,revChap;
    GestureImageView gestureImageView;
    public ReadView() {
        zero = 0;
    }

    private final int zero;
    /**
     * Counts page turns from both Prev and Next since the last interstitial check, and is reset to
     * 0 when it reaches 3.
     */
    int current_index = 0;
    /**
     * Pages appear in this array's order; it holds 237 ids, so valid page indices are 0 to 236,
     * and the wraparound below uses Images.length rather than a fixed count.
     */
    int[] Images = {R.drawable.deenehaq001, R.drawable.deenehaq002, R.drawable.deenehaq003, R.drawable.deenehaq004, R.drawable.deenehaq005, R.drawable.deenehaq006, R.drawable.deenehaq007, R.drawable.deenehaq008, R.drawable.deenehaq009, R.drawable.deenehaq010,
            R.drawable.deenehaq011, R.drawable.deenehaq012, R.drawable.deenehaq013, R.drawable.deenehaq014, R.drawable.deenehaq015, R.drawable.deenehaq016, R.drawable.deenehaq017, R.drawable.deenehaq018, R.drawable.deenehaq019, R.drawable.deenehaq020,
            R.drawable.deenehaq021, R.drawable.deenehaq022, R.drawable.deenehaq023, R.drawable.deenehaq024, R.drawable.deenehaq025, R.drawable.deenehaq026, R.drawable.deenehaq027, R.drawable.deenehaq028, R.drawable.deenehaq029, R.drawable.deenehaq030,
            R.drawable.deenehaq031, R.drawable.deenehaq032, R.drawable.deenehaq033, R.drawable.deenehaq034, R.drawable.deenehaq035, R.drawable.deenehaq036, R.drawable.deenehaq037, R.drawable.deenehaq038, R.drawable.deenehaq039, R.drawable.deenehaq040,
            R.drawable.deenehaq041, R.drawable.deenehaq042, R.drawable.deenehaq043, R.drawable.deenehaq044, R.drawable.deenehaq045, R.drawable.deenehaq046, R.drawable.deenehaq047, R.drawable.deenehaq048, R.drawable.deenehaq049, R.drawable.deenehaq050,
            R.drawable.deenehaq051, R.drawable.deenehaq052, R.drawable.deenehaq053, R.drawable.deenehaq054, R.drawable.deenehaq055, R.drawable.deenehaq056, R.drawable.deenehaq057, R.drawable.deenehaq058, R.drawable.deenehaq059, R.drawable.deenehaq060,
            R.drawable.deenehaq061, R.drawable.deenehaq062, R.drawable.deenehaq063, R.drawable.deenehaq064, R.drawable.deenehaq065, R.drawable.deenehaq066, R.drawable.deenehaq067, R.drawable.deenehaq068, R.drawable.deenehaq069, R.drawable.deenehaq070,
            R.drawable.deenehaq071, R.drawable.deenehaq072, R.drawable.deenehaq073, R.drawable.deenehaq074, R.drawable.deenehaq075, R.drawable.deenehaq076, R.drawable.deenehaq077, R.drawable.deenehaq078, R.drawable.deenehaq079, R.drawable.deenehaq080,
            R.drawable.deenehaq081, R.drawable.deenehaq082, R.drawable.deenehaq083, R.drawable.deenehaq084, R.drawable.deenehaq085, R.drawable.deenehaq086, R.drawable.deenehaq087, R.drawable.deenehaq088, R.drawable.deenehaq089, R.drawable.deenehaq090,
            R.drawable.deenehaq091, R.drawable.deenehaq092, R.drawable.deenehaq093, R.drawable.deenehaq094, R.drawable.deenehaq095, R.drawable.deenehaq096, R.drawable.deenehaq097, R.drawable.deenehaq098, R.drawable.deenehaq099, R.drawable.deenehaq100,
            R.drawable.deenehaq101, R.drawable.deenehaq102, R.drawable.deenehaq103, R.drawable.deenehaq104, R.drawable.deenehaq105, R.drawable.deenehaq106, R.drawable.deenehaq107, R.drawable.deenehaq108, R.drawable.deenehaq109, R.drawable.deenehaq110,
            R.drawable.deenehaq111, R.drawable.deenehaq112, R.drawable.deenehaq113, R.drawable.deenehaq114, R.drawable.deenehaq115, R.drawable.deenehaq116, R.drawable.deenehaq117, R.drawable.deenehaq118, R.drawable.deenehaq119, R.drawable.deenehaq120,
            R.drawable.deenehaq121, R.drawable.deenehaq122, R.drawable.deenehaq123, R.drawable.deenehaq124, R.drawable.deenehaq125, R.drawable.deenehaq126, R.drawable.deenehaq127, R.drawable.deenehaq128, R.drawable.deenehaq129, R.drawable.deenehaq130,
            R.drawable.deenehaq131, R.drawable.deenehaq132, R.drawable.deenehaq133, R.drawable.deenehaq134, R.drawable.deenehaq135, R.drawable.deenehaq136, R.drawable.deenehaq137, R.drawable.deenehaq138, R.drawable.deenehaq139, R.drawable.deenehaq140,
            R.drawable.deenehaq141, R.drawable.deenehaq142, R.drawable.deenehaq143, R.drawable.deenehaq144, R.drawable.deenehaq145, R.drawable.deenehaq146, R.drawable.deenehaq147, R.drawable.deenehaq148, R.drawable.deenehaq149, R.drawable.deenehaq150,
            R.drawable.deenehaq151, R.drawable.deenehaq152, R.drawable.deenehaq153, R.drawable.deenehaq154, R.drawable.deenehaq155, R.drawable.deenehaq156, R.drawable.deenehaq157, R.drawable.deenehaq158, R.drawable.deenehaq159, R.drawable.deenehaq160,
            R.drawable.deenehaq161, R.drawable.deenehaq162, R.drawable.deenehaq163, R.drawable.deenehaq164, R.drawable.deenehaq165, R.drawable.deenehaq166, R.drawable.deenehaq167, R.drawable.deenehaq168, R.drawable.deenehaq169, R.drawable.deenehaq170,
            R.drawable.deenehaq171, R.drawable.deenehaq172, R.drawable.deenehaq173, R.drawable.deenehaq174, R.drawable.deenehaq175, R.drawable.deenehaq176, R.drawable.deenehaq177, R.drawable.deenehaq178, R.drawable.deenehaq179, R.drawable.deenehaq180,
            R.drawable.deenehaq181, R.drawable.deenehaq182, R.drawable.deenehaq183, R.drawable.deenehaq184, R.drawable.deenehaq185, R.drawable.deenehaq186, R.drawable.deenehaq187, R.drawable.deenehaq188, R.drawable.deenehaq189, R.drawable.deenehaq190,
            R.drawable.deenehaq191, R.drawable.deenehaq192, R.drawable.deenehaq193, R.drawable.deenehaq194, R.drawable.deenehaq195, R.drawable.deenehaq196, R.drawable.deenehaq197, R.drawable.deenehaq198, R.drawable.deenehaq199, R.drawable.deenehaq200,
            R.drawable.deenehaq201, R.drawable.deenehaq202, R.drawable.deenehaq203, R.drawable.deenehaq204, R.drawable.deenehaq205, R.drawable.deenehaq206, R.drawable.deenehaq207, R.drawable.deenehaq208, R.drawable.deenehaq209, R.drawable.deenehaq210,
            R.drawable.deenehaq211, R.drawable.deenehaq212, R.drawable.deenehaq213, R.drawable.deenehaq214, R.drawable.deenehaq215, R.drawable.deenehaq216, R.drawable.deenehaq217, R.drawable.deenehaq218, R.drawable.deenehaq219, R.drawable.deenehaq220,
            R.drawable.deenehaq221, R.drawable.deenehaq222, R.drawable.deenehaq223, R.drawable.deenehaq224, R.drawable.deenehaq225, R.drawable.deenehaq226, R.drawable.deenehaq227, R.drawable.deenehaq228, R.drawable.deenehaq229, R.drawable.deenehaq230,
            R.drawable.deenehaq231, R.drawable.deenehaq232, R.drawable.deenehaq233, R.drawable.deenehaq234, R.drawable.deenehaq235, R.drawable.deenehaq236, R.drawable.deenehaq237
    };
    int flagForButton = 0;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Interstitial loading waits for SDK initialization because it starts from the completion
        // callback; the banner below does not wait.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestAds();
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);
        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // The banner reads its unit id from a string resource, while the interstitial id is given
        // inline in createInterstitialAd.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        loadBanner();


        // The launching Intent must carry extras, or getExtras() returns null and this line
        // throws; a missing "fpage" key reads as 0, and the value must lie within 0 to 236 or the
        // image lookup below throws.
        myKey = getIntent().getExtras().getInt("fpage");
        Toast.makeText(getApplicationContext(), "Pinch To Zoom", Toast.LENGTH_LONG).show();

        gestureImageView = findViewById(R.id.image);
        gestureImageView.setImageResource(Images[myKey]);

        Prev = findViewById(R.id.prev);
        Next = findViewById(R.id.next);
        Topic = findViewById(R.id.topic);
        animationSlideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        animationSlideOutRight = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);

        // Both page-turn animations run for 500 ms, overriding any duration set in their
        // resources.
        animationSlideInLeft.setDuration(500);
        animationSlideOutRight.setDuration(500);


        Topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Navigates to the menu and finishes the reader; a loaded interstitial, if there
                // is one, is then shown from this activity.
                Intent t = new Intent(ReadView.this,  MainMenu.class);
                startActivity(t);
                finish();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(ReadView.this);
                }
            }
        });


        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation belongs to the view, not the page, so it plays over the page that
                // is set at the end of this handler.
                gestureImageView.startAnimation(animationSlideOutRight);
                myKey--;
                // Adding the length before the modulo keeps the index non-negative: from page 0,
                // -1 + 237 = 236 and 236 % 237 = 236, so Prev wraps to the last page.
                myKey = (myKey + Images.length) % Images.length;
                current_index++;

                // Show an interstitial every third page turn.
                if (current_index == 3) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(ReadView.this);
                    }
                    // The count resets on the third turn whether or not an ad was ready, so a turn
                    // with no loaded ad still starts a fresh count of three.
                    current_index = 0;

                }
                gestureImageView.setImageResource(Images[myKey]);
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gestureImageView.startAnimation(animationSlideInLeft);
                myKey++;
                // Wraps forward: from the last page, 236 + 1 = 237 and 237 % 237 = 0, which is the
                // first page.
                myKey = myKey % Images.length;
                current_index++;
                // current_index is shared with Prev, so any mix of three turns, such as Next,
                // Next, Prev, triggers the check.
                if (current_index == 3) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(ReadView.this);
                    }
                    current_index = 0;
                }
                gestureImageView.setImageResource(Images[myKey]);
            }
        });

    }

    /**
     * Called once after SDK initialization and again after each interstitial is dismissed, so a
     * fresh ad is requested after each one the user closes.
     */
    void requestAds() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an ad.
        createInterstitialAd(adRequest);
    }
    void createInterstitialAd(AdRequest adRequest) {

        // Loads asynchronously; the field is filled only in onAdLoaded, so any show attempted
        // before then is skipped by the null checks.
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        // The content callback chains the reloading: showing an ad clears the
                        // field so the same ad object is not shown again, and dismissing it
                        // requests the next one.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // A reload starts only on dismissal; a failure to show does not
                                // request a new ad.
                                requestAds();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    // A failed load leaves the field null and starts no retry, so no interstitial
                    // shows until a later load succeeds.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //  Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Share a screenshot of the current page.
        if (id == R.id.share) {
            // Captures the root of the whole window, so the screenshot includes the banner and the
            // buttons as well as the page.
            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // The root view's cached bitmap is passed straight to saveBitmap, which writes it to a
            // file.
            myBitmap = v1.getDrawingCache();
            saveBitmap(myBitmap);
            // Returns true to consume the item, so the superclass does not handle it as well.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    public void saveBitmap(Bitmap bitmap) {
        // The path under the external storage root is fixed, so each share overwrites the previous
        // screenshot file.
        String imagePath = Environment.getExternalStorageDirectory() + File.separator + "Pictures/screenshot.png";
        File imageFile = new File(imagePath);
        FileOutputStream fout;
        try {
            fout = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            // The stream is closed before sendMail reads the file back; if an exception is thrown,
            // it is logged and no share starts.
            fout.close();
            sendMail(imagePath);
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }

    }

    /**
     * Sends the saved PNG and a text link through a chooser. The image is passed as the content
     * Uri that MediaStore gives it, since a file Uri throws on Android 7 and later.
     */
    public void sendMail(String imagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"email@website.com"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Truiton Test Mail");
        intent.putExtra(Intent.EXTRA_TEXT, "Check Out The Meaning Of Your Name!\n" + "https://play.google.com/store/apps/details?id=com.example.otherapp");
        intent.setType("image/png");
        // Decodes the saved file back into a bitmap, inserts it into the MediaStore image
        // collection with the title "screenshot", and parses the returned content Uri string for
        // the stream extra.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeFile(imagePath), "screenshot", null)));
        // The chooser lists the apps that accept an image/png send.
        startActivity(Intent.createChooser(intent, "Send mail..."));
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

        // Dividing pixels by density gives the dp width the adaptive size needs; e.g. 720 px at
        // density 2.0 gives 360.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back from the reader goes to BookList rather than to whichever screen launched it, and
        // this activity is finished.
        Intent intent = new Intent(ReadView.this,  BookList.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources; adView is always created in onCreate, so it is non-null
        // here.
        adView.destroy();
        super.onDestroy();
    }

}
