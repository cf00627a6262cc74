package peltevo.game.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The surface and its own renderer. Coordinates are screen pixels with the origin at the top
 * left and y down. Each frame steps the UI by the seconds since the last frame, then draws it.
 */
public class OpenGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer
{
	volatile OpenGLUI mUI;
	/**
	 * Counts the surfaces made. Textures made for an older one load again at their next use.
	 */
	volatile int mSurfaceGeneration;
	private long mLastFrame;

	public OpenGLSurfaceView(Context context)
	{
		super(context);
		setRenderer(this);
	}

	/**
	 * Touches arrive on the UI thread and go to the UI there.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		OpenGLUI ui = mUI;
		return ui != null && ui.onTouchEvent(event);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		mSurfaceGeneration++;
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Bitmaps are uploaded with their alpha premultiplied.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glClearColor(0, 0, 0, 1);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, width, height, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	public void onDrawFrame(GL10 gl)
	{
		long now = SystemClock.uptimeMillis();
		float seconds = mLastFrame == 0 ? 0 : (now - mLastFrame) / 1000f;
		mLastFrame = now;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		OpenGLUI ui = mUI;
		if (ui != null)
		{
			ui.step(seconds);
			ui.draw(gl);
		}
	}
}
