package com.example.appsbit.appsbit;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void launcherOpensMainMenuWithFiveButtonsAndBanner() {
        Activity menu = Screens.launch();
        assertTrue(menu instanceof MainMenu);
        for (int id : new int[] {R.id.name, R.id.read, R.id.read2, R.id.share, R.id.more}) {
            assertTrue(menu.findViewById(id) instanceof Button && menu.findViewById(id).isShown());
        }
        assertTrue(((ViewGroup) menu.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
    }
}
