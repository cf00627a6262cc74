/*
 * Robolectric tests that open the game on a 640 by 360 dp landscape screen and drive it through a
 * Gpu helper. Each tap is followed by a frame before anything drawn is checked. Panels are seen
 * through GameViewTest's text, flag and number readers, and through whether a given glTranslatef
 * call appears in the last frame.
 */
package peltevo.game.jackorbetterAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static peltevo.game.jackorbetterAd.GameViewTest.flag;
import static peltevo.game.jackorbetterAd.GameViewTest.number;
import static peltevo.game.jackorbetterAd.GameViewTest.open;
import static peltevo.game.jackorbetterAd.GameViewTest.text;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import peltevo.game.opengl.OpenGLString;

/** The bank, more apps and speaker panels, opened and closed by taps on the game screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class PanelsTest {

    @Test
    public void bankTapShowsTheStatisticsAndASecondTapClosesIt() {
        GameView game = open();
        Gpu gpu = new Gpu(game);
        gpu.frame();

        gpu.tap(96, 110);
        gpu.frame();

        OpenGLString statistic = text(game, "strStatistic");
        assertTrue(statistic.roVisible);
        // The starting credit of 1000, with nothing bet or won yet. Each of the four lines ends
        // with a newline.
        assertEquals("Total credit = 1000\nDisplayable = 1000\nTotal bet = 0\nTotal won = 0\n", statistic.roText);
        // The bank panel is recognised only by this translation appearing among the frame's drawn
        // calls.
        assertTrue("the bank panel", gpu.drew("glTranslatef[322.0, 178.0, 0.0]"));
        gpu.tap(96, 110);
        gpu.frame();
        assertFalse(statistic.roVisible);
        // Closing also clears the game's bank field, not just the statistics text.
        assertFalse(flag(game, "bank"));
    }

    @Test
    public void appsTapShowsTheAppsAndASecondTapClosesIt() {
        GameView game = open();
        Gpu gpu = new Gpu(game);
        gpu.frame();

        gpu.tap(540, 130);
        gpu.frame();

        assertEquals("Check out these apps from sampledev ", text(game, "strGeneric").roText);
        assertTrue("app6", gpu.drew("glTranslatef[322.0, 150.0, 0.0]"));
        assertTrue("app3", gpu.drew("glTranslatef[320.0, 282.0, 0.0]"));
        gpu.tap(540, 130);
        gpu.frame();
        // Once closed, the app6 translation is missing from the next frame's calls.
        assertFalse(gpu.drew("glTranslatef[322.0, 150.0, 0.0]"));
    }

    @Test
    public void speakerPanelRaisesAndLowersTheMusicVolumeAndClosesAfterTenTicks() {
        GameView game = open();
        AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
        // Starting at 5 leaves room to go both up and down: one raise gives 6, then two lowers
        // give 4, which is volume − 1.
        int volume = 5;
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        Gpu gpu = new Gpu(game);
        gpu.frame();

        gpu.tap(610, 160);
        gpu.frame();
        assertTrue("the volume panel", gpu.drew("glTranslatef[106.0, 258.0, 0.0]"));
        // The volume changes at the tap itself, since no frame runs before it is read.
        gpu.tap(30, 200);
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        gpu.tap(30, 330);
        gpu.tap(30, 330);
        assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        gpu.tap(30, 270);
        // A close tap made right after opening leaves speaker_button set.
        assertTrue("a quick close tap is ignored", flag(game, "speaker_button"));
        // Frames run until util_mSec passes 10, and only then does the same tap close the panel.
        gpu.framesUntil(() -> number(game, "util_mSec") > 10);
        gpu.tap(30, 270);
        assertFalse(flag(game, "speaker_button"));
    }
}
