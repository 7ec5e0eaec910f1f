/*
 * Checks the main menu that the launcher intent opens: five shown buttons and a banner AdView. The
 * three list buttons must finish the menu and start BookList, AlphabateicalList and
 * AlphabateicalListIslamic in that order. More and share must start a store page and a plain-text
 * share chooser while leaving the menu open, and Back must finish it and start QuitDialog.
 */
package com.example.appsbit.appsbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
            // isShown needs the button and all its ancestors to be visible, not merely present in
            // the layout.
            assertTrue(menu.findViewById(id) instanceof Button && menu.findViewById(id).isShown());
        }
        // Only the container's first child is checked, so the AdView must come before any other
        // child there.
        assertTrue(((ViewGroup) menu.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void listButtonsOpenTheirListAndCloseTheMenu() {
        int[] buttons = {R.id.name, R.id.read, R.id.read2};
        Class<?>[] lists = {BookList.class, AlphabateicalList.class, AlphabateicalListIslamic.class};
        for (int i = 0; i < buttons.length; i++) {
            Activity menu = Screens.launch();
            menu.findViewById(buttons[i]).performClick();
            assertTrue(menu.isFinishing());
            assertEquals(lists[i], Screens.next(menu).getClass());
        }
    }

    @Test
    public void moreOpensTheStorePageAndShareOpensATextChooser() {
        Activity menu = Screens.launch();
        menu.findViewById(R.id.more).performClick();
        // getNextStartedActivity consumes the intent it returns, so the later call sees only the
        // share chooser.
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example-Developer", store.getDataString());

        menu.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
        assertFalse(menu.isFinishing());
    }

    @Test
    public void backClosesTheMenuAndOpensQuitDialog() {
        Activity menu = Screens.launch();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        assertTrue(Screens.next(menu) instanceof QuitDialog);
    }
}
