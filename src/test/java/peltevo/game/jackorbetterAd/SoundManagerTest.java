/*
 * Registers R.raw.win under key 7, plays it looped and then stops it. The test then reads the
 * private mSoundPool through Fields.get and checks Robolectric's shadow recorded exactly one
 * playback.
 */
package peltevo.game.jackorbetterAd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SoundManager's keys, on its own SoundPool. */
@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    @Test
    public void stoppingALoopedSoundPlaysItNoMore() {
        SoundManager manager = new SoundManager();
        manager.initSounds(RuntimeEnvironment.getApplication());
        manager.addSound(7, R.raw.win);

        manager.playLoopedSound(7);
        // Stopping straight after starting must not lead to any further playback.
        manager.stopSound(7);

        assertEquals(1, shadowOf((SoundPool) Fields.get(manager, "mSoundPool")).getResourcePlaybacks(R.raw.win).size());
    }
}
