/*
 * Drives the launcher from its license agreement to the start screen and on into the game. The
 * choice is stored in i_agree.txt in the files dir as "true" or "false", and a stored "true" makes
 * the next start skip the agreement. Declining ends the process, which the test catches with a
 * security manager that turns System.exit into an exception. The start screen's drawing, touch
 * trace and tap zone are checked through Robolectric's canvas and activity shadows.
 */
package peltevo.game.jackorbetterAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSoundPool;

/** The launcher: the agreement, then the start screen. Running it starts the app. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    private static MainStart start() {
        return Robolectric.buildActivity(MainStart.class).setup().get();
    }

    private static View content(MainStart activity) {
        // The content frame holds the view set last, so its first child tells which screen is
        // showing.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String agreement(MainStart activity) throws Exception {
        return new String(Files.readAllBytes(new File(activity.getFilesDir(), "i_agree.txt").toPath()));
    }

    @Test
    public void agreeingStoresTrueShowsTheStartScreenAndTheNextStartSkipsTheAgreement() throws Exception {
        MainStart activity = start();
        TextView text = activity.findViewById(R.id.AgreeText);
        assertTrue(text.getText().toString().startsWith("END USER LICENSE AGREEMENT"));

        activity.findViewById(R.id.i_agree_button).performClick();

        assertEquals("true", agreement(activity));
        assertTrue(content(activity) instanceof MainStart.MyView);
        // A second activity in the same test shares the files dir, so it reads the stored "true".
        MainStart next = start();
        assertNull(next.findViewById(R.id.AgreeText));
        assertTrue(content(next) instanceof MainStart.MyView);
    }

    @Test
    public void startsWhereTheDecimalMarkIsAComma() {
        Locale previous = Locale.getDefault();
        // A German default locale formats numbers with a comma, and the start screen must still
        // build.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertTrue(content(start()) instanceof ViewGroup);
        } finally {
            Locale.setDefault(previous);
        }
    }

    @Test
    public void decliningStoresFalseAndEndsTheProcess() throws Exception {
        MainStart activity = start();
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is empty so installing the manager and every other check pass; only
        // checkExit throws, carrying the exit status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.findViewById(R.id.I_Dont_Agree).performClick();
            fail("the process went on");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so the exit trap does not outlive this test.
            System.setSecurityManager(previous);
        }
        assertEquals("false", agreement(activity));
    }

    @Test
    public void startScreenDrawsItsFrameTracesAPressAndOpensTheGameFromTheBottomRightThird() throws Exception {
        MainStart activity = start();
        activity.findViewById(R.id.i_agree_button).performClick();
        // Idling the main looper lets the start screen lay out, which gives the view its non-zero
        // size.
        shadowOf(Looper.getMainLooper()).idle();
        View view = content(activity);
        int width = view.getWidth(), height = view.getHeight();
        assertTrue(width > 0 && height > 0);
        ShadowSoundPool sounds = GameViewTest.sounds(activity);

        Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        assertTrue(drawn.getDescription().contains("mainframe2"));
        assertTrue(sounds.wasResourcePlayed(R.raw.gotwheel));
        // Cleared so the next draw can show the wheel sound is not played again.
        sounds.clearPlayed();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 33, 44, 0));
        drawn.resetCanvasHistory();
        view.draw(canvas);
        assertFalse("the wheel plays once", sounds.wasResourcePlayed(R.raw.gotwheel));
        // The press is traced as a magenta circle of radius 5 at the down point (30, 40), not at
        // the move point (33, 44).
        ShadowCanvas.CirclePaintHistoryEvent circle = drawn.getDrawnCircle(0);
        assertEquals(30f, circle.centerX, 0f);
        assertEquals(40f, circle.centerY, 0f);
        assertEquals(5f, circle.radius, 0.01f);
        assertEquals(Color.MAGENTA, circle.paint.getColor());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 33, 44, 0));
        // A press and release near the top left opens nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // (width - 5, height - 5) lies in the bottom-right third, where the down event alone opens
        // the game.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width - 5, height - 5, 0));

        assertTrue(sounds.wasResourcePlayed(R.raw.keytouch));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameView.class.getName(), opened.getComponent().getClassName());
    }
}
