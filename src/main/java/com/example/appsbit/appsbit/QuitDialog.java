/*
 * Runs a quit prompt without a title bar as its own activity, with three click targets handled by
 * one listener. The rate button opens this package's store listing, the already-rated button
 * closes the prompt and brings the home screen forward, and the image opens the developer's store
 * page. If no installed app can handle a store link, the exception is caught and the prompt stays
 * open.
 */
package com.example.appsbit.appsbit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

public class QuitDialog extends Activity implements View.OnClickListener{
    private ImageView apps;
    private int i = 0;
    Uri uri;
    Context mCtx;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_quit);

        Button btn_rate = findViewById(R.id.btn_rate);
        Button btn_already_rated = findViewById(R.id.btn_already_rated);
        apps = findViewById(R.id.dialog_image);

        btn_rate.setOnClickListener(this);
        btn_already_rated.setOnClickListener(this);
        apps.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_rate) {
            // Builds a market: URI from the running package's name, so the link follows the app id
            // without hard-coding it.
            uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                // No store app available; ignore.
            }
        } else if (view.getId() == R.id.btn_already_rated) {
            setResult(RESULT_OK);
            finish();
            // Launching the home category with NEW_TASK takes the user to the launcher, so the app
            // leaves the foreground once this prompt finishes.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
        }else if (view.getId() == R.id.dialog_image) {
                uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example-Developer");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No store app available; ignore.
            }
        }
    }
}
