/*
 * Checks that the ad listener tells each banner event to the player as a toast: once through a
 * real start of the game screen, and once by calling every callback by hand. ShadowToast records
 * what was shown, and the landscape qualifier matches the game screen's tests.
 */
package peltevo.game.jackorbetterAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The ad banner's events, each told as a toast. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class AdMobListenerTest {

    @Test
    public void openingTheGameLoadsTheBannerWhichReportsTheNetworkError() {
        // Opening the game is enough here, since the banner's load reports a network error and the
        // listener toasts it.
        GameViewTest.open();

        assertTrue(ShadowToast.showedToast("No network available!"));
    }

    @Test
    public void eachAdEventShowsItsToast() {
        Context context = RuntimeEnvironment.getApplication();
        AdMobListener listener = new AdMobListener(context);

        listener.onAdLoaded();
        Toast loaded = ShadowToast.getLatestToast();
        assertEquals("Please click on Ads to support Free games!", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER_VERTICAL, loaded.getGravity());
        // The toast sits a thirtieth of the display height below centre; a 360-pixel-high display
        // would give an offset of 12.
        assertEquals(context.getResources().getDisplayMetrics().heightPixels / 30, loaded.getYOffset());
        // Each failure code has its own text, and the listener keeps toasting events after a
        // failure.
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        assertEquals("No network available!", ShadowToast.getTextOfLatestToast());
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        assertEquals("No fill", ShadowToast.getTextOfLatestToast());
        listener.onAdFailedToLoad(0);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        listener.onAdOpened();
        assertEquals(" ", ShadowToast.getTextOfLatestToast());
        listener.onAdClosed();
        assertEquals("onAdClosed()", ShadowToast.getTextOfLatestToast());
        listener.onAdLeftApplication();
        assertEquals("onAdLeftApplication()", ShadowToast.getTextOfLatestToast());
    }
}
