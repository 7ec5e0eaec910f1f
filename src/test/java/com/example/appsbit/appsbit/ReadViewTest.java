/*
 * Checks the page reader reached from a list row: its first page, next and prev wrapping round the
 * book, an interstitial every third turn, topic and Back leaving the reader, pinch zoom and
 * sharing a screenshot. openReader goes through ListsTest.openList, so every test starts from the
 * launcher. turn idles the main looper after each click, so posted work such as ad callbacks has
 * run before the checks.
 */
package com.example.appsbit.appsbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.alexvasilkov.gestures.views.GestureImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ReadViewTest {
    /** Opens the reader as a user does: the app's start, a list, then one of its rows. */
    private static ReadView openReader(int button, int position) {
        Activity list = ListsTest.openList(button);
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, position, position);
        ReadView reader = Screens.next(list);
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    private static int page(ReadView reader) {
        GestureImageView image = reader.findViewById(R.id.image);
        // The page is identified by the drawable resource id the image was created from, so the
        // checks compare against R.drawable ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static void turn(ReadView reader, int button) {
        reader.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAtTheGivenPageAndToastsPinchToZoom() {
        ReadView reader = openReader(R.id.name, 2);
        // Row 2 of the name list starts ReadView with fpage 67 and the reader shows deenehaq068,
        // so the shown page is fpage + 1.
        assertEquals(R.drawable.deenehaq068, page(reader));
        assertEquals("Pinch To Zoom", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextAndPrevTurnOnePageAndWrap() {
        ReadView reader = openReader(R.id.read2, 27);
        assertEquals(R.drawable.deenehaq237, page(reader));
        turn(reader, R.id.next);
        assertEquals(R.drawable.deenehaq001, page(reader));
        turn(reader, R.id.prev);
        assertEquals(R.drawable.deenehaq237, page(reader));
        turn(reader, R.id.prev);
        assertEquals(R.drawable.deenehaq236, page(reader));
    }

    @Test
    public void everyThirdTurnShowsTheLoadedInterstitialAndTheCountRestarts() {
        ReadView reader = openReader(R.id.name, 0);
        turn(reader, R.id.next);
        // Two turns do not yet show the ad, so the interstitial loaded on opening is still held.
        turn(reader, R.id.prev);
        assertNotNull(reader.mInterstitialAd);
        turn(reader, R.id.next);
        // The app drops its reference once the ad reports itself shown.
        assertNull(reader.mInterstitialAd);
        for (int i = 0; i < 3; i++) {
            turn(reader, R.id.next);
        }
        // Three further turns after the shown ad bring current_index back to 0.
        assertEquals(0, reader.current_index);
    }

    @Test
    public void topicOpensMainMenuAndBackOpensBookList() {
        ReadView reader = openReader(R.id.name, 0);
        reader.findViewById(R.id.topic).performClick();
        assertTrue(reader.isFinishing());
        assertTrue(Screens.next(reader) instanceof MainMenu);

        reader = openReader(R.id.name, 0);
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        assertTrue(Screens.next(reader) instanceof BookList);
    }

    @Test
    public void pinchOutwardsZoomsThePage() {
        GestureImageView image = openReader(R.id.name, 0).findViewById(R.id.image);
        float zoom = image.getController().getState().getZoom();
        long down = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 50));
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the action bits puts the second
        // finger down.
        image.dispatchTouchEvent(touch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50));
        for (int step = 1; step <= 3; step++) {
            // The moves spread the fingers to 80, 110 and 140 from the centre, so the gap grows on
            // each event and reads as a pinch outwards.
            image.dispatchTouchEvent(touch(down + 50 * step, MotionEvent.ACTION_MOVE, 50 + 30 * step));
        }
        assertTrue(image.getController().getState().getZoom() > zoom);
    }

    /** A two-finger event, the fingers apart by the given distance across and down from (150, 150). */
    private static MotionEvent touch(long downTime, int action, float apart) {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] places = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            // Finger 0 sits at (150 - apart, 150 - apart) and finger 1 at (150 + apart, 150 +
            // apart); with apart 50 that is (100, 100) and (200, 200).
            places[i].x = places[i].y = 150 + (i == 0 ? -apart : apart);
        }
        // ACTION_DOWN carries only the first finger, and later events carry both.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        return MotionEvent.obtain(downTime, downTime, action, count, fingers, places, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void shareSavesAScreenshotAndOpensAnImageChooser() {
        ReadView reader = openReader(R.id.name, 0);
        // A PopupMenu supplies a real Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(reader, reader.findViewById(R.id.image)).getMenu();
        assertTrue(reader.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.share));
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        File screenshot = new File(pictures, "screenshot.png");

        shadowOf(reader).clickMenuItem(R.id.share);
        // The Pictures folder does not exist yet, so the first share starts nothing and logs under
        // the GREC tag.
        assertNull(shadowOf(reader).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("GREC").size() > 0);

        // mkdirs returning true also confirms that the folder was missing during the first share.
        assertTrue(pictures.mkdirs());
        shadowOf(reader).clickMenuItem(R.id.share);
        assertTrue(screenshot.length() > 0);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // A file:// Uri would throw at startActivity on Android 7 and later.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
