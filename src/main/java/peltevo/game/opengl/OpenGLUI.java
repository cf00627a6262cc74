package peltevo.game.opengl;

import android.view.MotionEvent;

/**
 * The root of what an OpenGLActivity shows. Its surface view steps and draws it each frame and
 * hands it the touches, on the UI thread.
 */
public class OpenGLUI extends OpenGLObject
{
	public final OpenGLActivity mActivity;

	public OpenGLUI(OpenGLActivity activity)
	{
		mActivity = activity;
	}

	public void onActivate()
	{
	}

	public void onDeactivate()
	{
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		return false;
	}
}
