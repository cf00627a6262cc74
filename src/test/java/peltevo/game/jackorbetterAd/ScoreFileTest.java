/*
 * Tests that write myscore.txt before the game view opens, then check the totals it loads and the
 * credit text it draws. One test plays a deal and opens a second view, so the file written by the
 * first view is what the next start reads. A lone number, an empty file and a very large credit
 * are also covered.
 */
package peltevo.game.jackorbetterAd;

import static org.junit.Assert.assertEquals;
import static peltevo.game.jackorbetterAd.GameViewTest.number;
import static peltevo.game.jackorbetterAd.GameViewTest.open;
import static peltevo.game.jackorbetterAd.GameViewTest.text;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** myscore.txt, "bet ; win ; credit", saved by the game and restored by the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class ScoreFileTest {

    /**
     * This replaces any earlier file and has to run before open() for the game to read it.
     */
    private static void save(String score) throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "myscore.txt").toPath(), score.getBytes());
    }

    @Test
    public void aDealSavesTheTotalsAndTheNextStartRestoresThem() throws Exception {
        save("7 ; 30 ; 500 ");
        GameView game = open();
        // The deal takes 500 to 499 and bet 7 to 8, and leaves the win at 30. That is what the
        // next start shows.
        GameViewTest.deal(game, new Gpu(game));

        GameView next = open();

        assertEquals(499, number(next, "total_credit"));
        assertEquals(8, number(next, "total_bet"));
        assertEquals(30, number(next, "total_win"));
        // The credit text is only set once a frame has run.
        new Gpu(next).frame();
        assertEquals("499", text(next, "strTotalCredit").roText);
    }

    @Test
    public void aFileWithTheCreditAloneGivesTheCreditAndLeavesTheTotalsAtZero() throws Exception {
        // A single number is read as the credit.
        save("1500\n");

        GameView game = open();

        assertEquals(1500, number(game, "total_credit"));
        assertEquals(0, number(game, "total_bet"));
        assertEquals(0, number(game, "total_win"));
    }

    @Test
    public void anEmptyFileKeepsTheStartingCredit() throws Exception {
        save("");

        // With nothing to read, the credit stays at 1000, the same value PanelsTest sees.
        assertEquals(1000, number(open(), "total_credit"));
    }

    @Test
    public void aCreditAboveAHundredMillionIsCutDownForTheDisplay() throws Exception {
        save("0 ; 0 ; 250000000 ");

        GameView game = open();
        new Gpu(game).frame();

        assertEquals(250000000, number(game, "total_credit"));
        // The stored total keeps all 250000000, and only the displayed text is smaller.
        assertEquals("50000000", text(game, "strTotalCredit").roText);
    }
}
