/*
 * Plays hands of the poker game through its OpenGL surface: Gpu stands in for the device's GPU,
 * taps go to the surface view, and the checks read the game's private fields by name through
 * Fields and the GL calls of the last frame. Positions and sizes are matched as the exact
 * glTranslatef and glScalef strings that OpenGLTexture.draw records, so a change in layout breaks
 * them. The game's clocks run in real time, so waits loop frames until a condition holds.
 */
package peltevo.game.jackorbetterAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import peltevo.game.opengl.OpenGLString;

/**
 * A hand played on the game screen as GameView joins it, on a 640 x 360 landscape display, by
 * taps on the zones that GameUI.onTouchEvent tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class GameViewTest {
    /** A card's size on screen, shared by the card backs and the HOLD marker. */
    static final String CARD = "glScalef[115.0, 144.0, 1.0]";

    static GameView open() {
        // setup runs create, start and resume, so the surface view, the banner and the first UI
        // exist before any tap.
        return Robolectric.buildActivity(GameView.class).setup().get();
    }

    static OpenGLString text(GameView game, String name) {
        // The texts belong to the game's UI object mTheGame, not to the activity.
        return (OpenGLString) Fields.get(game.mTheGame, name);
    }

    static int number(GameView game, String name) {
        return (Integer) Fields.get(game, name);
    }

    static boolean flag(GameView game, String name) {
        return (Boolean) Fields.get(game, name);
    }

    /** The sounds played by the SoundManager of a GameView or a MainStart. */
    static ShadowSoundPool sounds(Object activity) {
        // Reaches the private SoundPool two levels down and wraps it in Robolectric's shadow,
        // which remembers each played resource.
        return shadowOf((SoundPool) Fields.get(Fields.get(activity, "mSoundManager"), "mSoundPool"));
    }

    static String scoreFile(GameView game) throws Exception {
        // The file holds bet, win and credit joined by " ; ", e.g. "1 ; 0 ; 999 " after a bet of 1
        // from 1000.
        return new String(Files.readAllBytes(new File(game.getFilesDir(), "myscore.txt").toPath()));
    }

    /** Bets 1, presses deal and waits until the hand waits for the draw. */
    static void deal(GameView game, Gpu gpu) {
        // (600, 15) is the bet zone and (30, 160) the deal zone; the deal tap comes only once the
        // game's msecond counter exceeds 5.
        gpu.tap(600, 15);
        gpu.framesUntil(() -> number(game, "msecond") > 5);
        gpu.tap(30, 160);
        gpu.framesUntil(() -> flag(game, "wait_forDraw") && !flag(game, "busy"));
    }

    /** Puts cards into slots 1.. and holds them by tapping their columns. */
    static void holdHand(GameView game, Gpu gpu, int... cards) {
        // Sets the slots straight and marks each card in card_exist, so the hand is a chosen one
        // whatever was dealt.
        int[] used = (int[]) Fields.get(game, "card_exist");
        for (int slot = 0; slot < cards.length; slot++) {
            Fields.set(game, "random" + (slot + 1), cards[slot]);
            used[cards[slot]] = 1;
            // Slot k's column is centred at 64 + 128 k on the 640-pixel screen, e.g. the third
            // card at 320; y 300 falls on the cards.
            gpu.tap(64 + 128 * slot, 300);
            assertTrue(flag(game, "hold" + (slot + 1)));
        }
    }

    @Test
    public void openingLaysTheSurfaceUnderTheBannerAndFramesDrawTheSkinAndTheCredit() {
        GameView game = open();
        assertTrue(ShadowToast.showedToast("Loading.. Please wait !"));
        ViewGroup layout = (ViewGroup) game.mGLSurfaceView.getParent();
        assertEquals(game.mGLSurfaceView, layout.getChildAt(0));
        assertTrue(layout.getChildAt(1) instanceof AdView);
        Gpu gpu = new Gpu(game);

        gpu.frame();

        assertTrue("the skin at twice the screen", gpu.drew("glScalef[1280.0, 720.0, 1.0]"));
        assertTrue("the paytable", gpu.drew("glTranslatef[322.0, 178.0, 0.0]"));
        assertEquals("1000", text(game, "strTotalCredit").roText);
        assertEquals("0", text(game, "strBet").roText);
        assertEquals("Please place your bet ! ", text(game, "strGeneric").roText);
    }

    @Test
    public void betTapRaisesTheBetFromOneToFiveThenWrapsAndMovesTheColumnBar() {
        GameView game = open();
        Gpu gpu = new Gpu(game);
        // Bar centres for bets 1 to 5; the sixth tap wraps the bet to 1, so the bar is back at
        // 316.
        float[] bars = {316, 349, 382, 421, 463, 316};
        for (int i = 0; i < bars.length; i++) {
            gpu.tap(600, 15);
            gpu.frame();
            assertEquals(String.valueOf(i % 5 + 1), text(game, "strBet").roText);
            assertTrue("bar of bet " + (i % 5 + 1), gpu.drew("glTranslatef[" + bars[i] + ", 107.0, 0.0]"));
        }
        assertTrue(sounds(game).wasResourcePlayed(R.raw.bet));
    }

    @Test
    public void dealChargesTheBetSavesTheScoreAndDealsFiveDifferentCardsOneAfterAnother() throws Exception {
        GameView game = open();
        Gpu gpu = new Gpu(game);
        gpu.tap(600, 15);
        gpu.framesUntil(() -> number(game, "msecond") > 5);

        gpu.tap(30, 160);

        // The bet is charged at the deal tap itself, before any frame: 1000 - 1 = 999, and the
        // score file is written at once.
        assertEquals(999, number(game, "total_credit"));
        assertEquals(1, number(game, "total_bet"));
        assertEquals("1 ; 0 ; 999 ", scoreFile(game));
        int[] last = {0};
        gpu.framesUntil(() -> {
            // The five card backs share CARD's size, so taking them off leaves the cards dealt so
            // far, which may grow by at most one a frame.
            int cards = gpu.count(CARD) - 5;
            assertTrue("cards come one at a time", cards == last[0] || cards == last[0] + 1);
            last[0] = cards;
            return cards == 5;
        });
        Set<Integer> hand = new HashSet<>();
        for (int slot = 1; slot <= 5; slot++) {
            hand.add(number(game, "random" + slot));
        }
        assertEquals(5, hand.size());
        assertTrue(sounds(game).wasResourcePlayed(R.raw.cardhit1));
        gpu.framesUntil(() -> "Select Card to HOLD ".equals(text(game, "strGeneric").roText));
    }

    @Test
    public void tapOnACardsColumnTogglesItsHoldMarker() {
        GameView game = open();
        Gpu gpu = new Gpu(game);
        deal(game, gpu);
        gpu.frame();
        // Counted before the tap, so the HOLD marker shows as exactly one more draw at the third
        // card's centre.
        int atSlot3 = gpu.count("glTranslatef[320.0, 282.0, 0.0]");

        gpu.tap(320, 300);
        gpu.frame();

        assertTrue(flag(game, "hold3"));
        assertEquals("marker over the card", atSlot3 + 1, gpu.count("glTranslatef[320.0, 282.0, 0.0]"));
        assertTrue(sounds(game).wasResourcePlayed(R.raw.hold));
        gpu.tap(320, 300);
        assertFalse(flag(game, "hold3"));
    }

    @Test
    public void drawKeepsHeldCardsReplacesTheRestPaysAndMarksTheRow() throws Exception {
        GameView game = open();
        Gpu gpu = new Gpu(game);
        deal(game, gpu);
        // Cards 11, 24, 37 and 50 all have value 11 (n % 13) in the four suits: four kings before
        // the draw.
        holdHand(game, gpu, 11, 24, 37, 50);
        int replaced = number(game, "random5");
        gpu.tap(600, 15);
        assertEquals("the bet of the dealt hand stays", 1, number(game, "bet"));

        gpu.tap(30, 160);
        gpu.framesUntil(() -> flag(game, "winloss"));

        int[] held = {11, 24, 37, 50};
        for (int slot = 1; slot <= 4; slot++) {
            assertEquals(held[slot - 1], number(game, "random" + slot));
        }
        assertNotEquals(replaced, number(game, "random5"));
        assertEquals("four of a kind", 4, number(game, "curMes"));
        assertEquals(25, number(game, "winner"));
        // The win is the bet 1 times 25, so the credit is 999 + 25 = 1024, as the file also
        // records.
        assertEquals(1024, number(game, "total_credit"));
        assertEquals("1 ; 25 ; 1024 ", scoreFile(game));
        assertTrue(sounds(game).wasResourcePlayed(R.raw.win));
        gpu.frame();
        assertTrue("the four of a kind row", gpu.drew("glTranslatef[322.0, 77.0, 0.0]"));
        // The shown gain is the win less the bet: 25 - 1 = 24.
        gpu.framesUntil(() -> "BET 1, WIN 25, Actual winning 24".equals(text(game, "strGeneric").roText));
    }

    @Test
    public void drawOfALosingHandPaysNothingAndEndsTheGame() {
        GameView game = open();
        Gpu gpu = new Gpu(game);
        deal(game, gpu);
        // Cards 0, 16, 31, 46 and 9 are values 0, 3, 5, 7 and 9 in mixed suits: no pair, no
        // straight, no flush, so curMes is 10 and nothing is won.
        holdHand(game, gpu, 0, 16, 31, 46, 9);

        gpu.tap(30, 160);
        gpu.framesUntil(() -> flag(game, "winloss"));

        assertEquals(10, number(game, "curMes"));
        assertEquals(0, number(game, "winner"));
        assertEquals(999, number(game, "total_credit"));
        gpu.framesUntil(() -> "Game Over ! ".equals(text(game, "strGeneric").roText));
    }
}
