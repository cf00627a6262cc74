/*
 * Checks the ranking and payout rules by calling the private checkResults and display_winlost of
 * the game's mSlotMachineMoveReelSpin object through reflection, with the cards and state set
 * straight into GameView's fields. curMes carries the rank from the one call to the other: 1 to 9
 * are paying hands and 10 is no win.
 */
package peltevo.game.jackorbetterAd;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules a hand rests on: checkResults' ranks and display_winlost's payouts. Card n is suit
 * n / 13 and value n % 13, value 0 the two and 12 the ace.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class HandRulesTest {

    private static Object call(GameView game, String name, Class<?>[] types, Object... args) throws Exception {
        // The methods belong to this object, while the fields they read and write are the
        // activity's.
        Object hands = game.mTheGame.mSlotMachineMoveReelSpin;
        Method method = hands.getClass().getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(hands, args);
    }

    private static int rank(GameView game, int... cards) throws Exception {
        for (int slot = 0; slot < 5; slot++) {
            Fields.set(game, "saverand" + (slot + 1), cards[slot]);
        }
        call(game, "checkResults", new Class<?>[0]);
        return GameViewTest.number(game, "curMes");
    }

    @Test
    public void checkResultsRanksEachHand() throws Exception {
        GameView game = GameViewTest.open();
        // 12, 8, 10, 9, 11 are ten to ace of suit 0 out of order, so the slot order must not
        // matter.
        assertEquals("royal flush", 9, rank(game, 12, 8, 10, 9, 11));
        assertEquals("straight flush", 8, rank(game, 3, 4, 5, 6, 7));
        assertEquals("four of a kind", 4, rank(game, 5, 18, 0, 31, 44));
        assertEquals("full house", 5, rank(game, 2, 7, 15, 20, 28));
        assertEquals("flush", 6, rank(game, 0, 2, 4, 6, 9));
        assertEquals("straight", 7, rank(game, 3, 17, 31, 45, 7));
        // The ace (12) plays low here, with 13, 27, 41 and 3 as two, three, four and five.
        assertEquals("ace-low straight", 7, rank(game, 12, 13, 27, 41, 3));
        assertEquals("three of a kind", 3, rank(game, 4, 17, 30, 0, 22));
        assertEquals("two pair", 2, rank(game, 1, 14, 6, 19, 25));
        // Cards 9 and 22 pair jacks (value 9); in the next hand 8 and 21 pair tens (value 8),
        // below the threshold.
        assertEquals("jacks or better", 1, rank(game, 9, 22, 0, 15, 30));
        assertEquals("a pair of tens pays nothing", 10, rank(game, 8, 21, 0, 15, 30));
    }

    @Test
    public void eachHandPaysTheBetTimesItsMultiplier() throws Exception {
        GameView game = GameViewTest.open();
        int[][] payouts = {{9, 250}, {8, 50}, {4, 25}, {5, 9}, {6, 6}, {7, 4}, {3, 3}, {2, 2}, {1, 1}, {10, 0}};
        Fields.set(game, "bet", 5);
        for (int[] payout : payouts) {
            int credit = GameViewTest.number(game, "total_credit");
            Fields.set(game, "curMes", payout[0]);
            Fields.set(game, "winner", 0);

            // A null GL10 is passed, so this test depends on the payout path not using gl.
            call(game, "display_winlost", new Class<?>[] {javax.microedition.khronos.opengles.GL10.class}, (Object) null);

            // With bet 5 a royal flush pays 5 x 250 = 1250, added to the credit read before the
            // call.
            assertEquals("hand " + payout[0], 5 * payout[1], GameViewTest.number(game, "winner"));
            assertEquals(credit + 5 * payout[1], GameViewTest.number(game, "total_credit"));
        }
    }
}
