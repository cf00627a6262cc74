package peltevo.game.opengl;

import android.app.Activity;
import android.os.Bundle;

/**
 * An activity that shows an OpenGLUI on mGLSurfaceView. It sets no content view, so a subclass
 * can still request window features and place the view in a layout of its own.
 */
public class OpenGLActivity extends Activity
{
	public OpenGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new OpenGLSurfaceView(this);
	}

	/**
	 * Shows ui from the next frame on. The UI it replaces is deactivated first.
	 */
	public void setUI(OpenGLUI ui)
	{
		OpenGLUI old = mGLSurfaceView.mUI;
		if (old != null)
		{
			old.onDeactivate();
		}
		mGLSurfaceView.mUI = ui;
		ui.onActivate();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mGLSurfaceView.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mGLSurfaceView.onResume();
	}
}
