/*
 * Drives the three list screens as a user reaches them: openList launches the app, taps one menu
 * button, opens the list it started and drains the main looper. The tests then check each list's
 * row count and last row. They check that a row tap finishes the list and starts ReadView with an
 * fpage extra, and that Back finishes the list, starts MainMenu and shows the interstitial.
 */
package com.example.appsbit.appsbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Menu buttons in the same order as the parallel arrays of expected values in each test.
     */
    private static final int[] BUTTONS = {R.id.name, R.id.read, R.id.read2};

    /** Opens a list as a user does: the app's start, then the menu button. */
    static Activity openList(int button) {
        Activity menu = Screens.launch();
        menu.findViewById(button).performClick();
        Activity list = Screens.next(menu);
        // Without this idle, work the list posts to the main thread, such as the interstitial
        // load, has not run, and the back test's non-null check would fail.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static ListView rows(Activity list) {
        return list.findViewById(R.id.listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachListShowsItsRowsWithNumberAndTitle() {
        int[] counts = {6, 28, 28};
        // The number column need not match the position: in the third list the last row sits at
        // position 27 but shows 35.
        String[][] lastRows = {{"6", "بچیوں کے اسلامی نام"}, {"28", "ی"}, {"35", "ی"}};
        for (int i = 0; i < BUTTONS.length; i++) {
            ListView rows = rows(openList(BUTTONS[i]));
            assertEquals(counts[i], rows.getCount());
            // A null convertView makes the adapter inflate a fresh row, and counts[i] - 1 is the
            // last position.
            View last = rows.getAdapter().getView(counts[i] - 1, null, rows);
            assertEquals(lastRows[i][0], text(last, R.id.numbers_text_view));
            assertEquals(lastRows[i][1], text(last, R.id.translation_text_view));
        }
    }

    @Test
    public void tappingARowOpensReadViewAtItsPageAndClosesTheList() {
        int[] buttons = {R.id.name, R.id.name, R.id.read, R.id.read2};
        int[] positions = {2, 5, 0, 27};
        // Each page is the fpage extra expected for the row at the same index; for example, the
        // read list's first row starts ReadView at 108.
        int[] pages = {67, 188, 108, 236};
        for (int i = 0; i < buttons.length; i++) {
            Activity list = openList(buttons[i]);
            ListView rows = rows(list);
            rows.performItemClick(null, positions[i], positions[i]);
            assertTrue(list.isFinishing());
            Activity reader = Screens.next(list);
            assertTrue(reader instanceof ReadView);
            assertEquals(pages[i], reader.getIntent().getIntExtra("fpage", -1));
        }
    }

    @Test
    public void backOpensMainMenuAndShowsTheLoadedInterstitial() {
        for (int button : BUTTONS) {
            Activity list = openList(button);
            assertNotNull(interstitial(list));
            list.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(list.isFinishing());
            assertTrue(Screens.next(list) instanceof MainMenu);
            // The app drops its reference once the ad reports itself shown.
            assertNull(interstitial(list));
        }
    }

    /**
     * Each list class keeps its own mInterstitialAd field, so the helper casts by type, and any
     * other activity is taken as AlphabateicalListIslamic.
     */
    private static Object interstitial(Activity list) {
        if (list instanceof BookList) {
            return ((BookList) list).mInterstitialAd;
        }
        if (list instanceof AlphabateicalList) {
            return ((AlphabateicalList) list).mInterstitialAd;
        }
        return ((AlphabateicalListIslamic) list).mInterstitialAd;
    }
}
