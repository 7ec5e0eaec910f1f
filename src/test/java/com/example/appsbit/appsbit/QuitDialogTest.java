/*
 * Checks the quit prompt reached by pressing Back on the main menu. Rate must start a market link
 * for the app's own id, and the exit button must set RESULT_OK and finish. The picture must start
 * the developer store page, and rate and picture must leave the prompt open when no activity takes
 * their intent.
 */
package com.example.appsbit.appsbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuitDialogTest {
    /** Opens the prompt as a user does: the app's start, then Back. */
    private static Activity quitDialog() {
        Activity menu = Screens.launch();
        menu.onBackPressed();
        return Screens.next(menu);
    }

    private static void noStoreApp() {
        // With checkActivities on, Robolectric makes startActivity throw ActivityNotFoundException
        // for an intent no declared activity resolves, as on a device without a store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void rateOpensTheAppsMarketLinkAndStaysOpenWithoutAStoreApp() {
        Activity quit = quitDialog();
        quit.findViewById(R.id.btn_rate).performClick();
        Intent market = shadowOf(quit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, market.getDataString());

        noStoreApp();
        quit.findViewById(R.id.btn_rate).performClick();
        // Reaching this line means the click handled the failed start instead of throwing, and the
        // prompt did not close.
        assertFalse(quit.isFinishing());
    }

    @Test
    public void exitSetsResultOkAndCloses() {
        Activity quit = quitDialog();
        quit.findViewById(R.id.btn_already_rated).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(quit).getResultCode());
        assertTrue(quit.isFinishing());
    }

    @Test
    public void pictureOpensTheStorePageOnceAndIsSafeWithoutABrowser() {
        Activity quit = quitDialog();
        quit.findViewById(R.id.dialog_image).performClick();
        Intent store = shadowOf(quit).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/developer?id=Example-Developer", store.getDataString());
        // A second poll returns null, so one click starts exactly one activity.
        assertNull(shadowOf(quit).getNextStartedActivity());

        noStoreApp();
        quit.findViewById(R.id.dialog_image).performClick();
        assertFalse(quit.isFinishing());
    }
}
