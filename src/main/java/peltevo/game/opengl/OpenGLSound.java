package peltevo.game.opengl;

import android.media.SoundPool;

/**
 * A sound playing on a stream of a SoundPool.
 */
public class OpenGLSound
{
	private final SoundPool mPool;
	private final int mStreamId;

	public OpenGLSound(SoundPool pool, int streamId)
	{
		mPool = pool;
		mStreamId = streamId;
	}

	public void stop()
	{
		mPool.stop(mStreamId);
	}
}
