package peltevo.game.opengl;

import javax.microedition.khronos.opengles.GL10;

/**
 * A text in a font at x, y; align 0 starts it at x, 1 centres it and 2 ends it there, and '\n'
 * begins a new line. set and setAndHide come from the UI thread while draw runs on the GL thread.
 */
public class OpenGLString extends OpenGLObject
{
	private final OpenGLFont mFont;
	private final float mX;
	private final float mY;
	private final int mAlign;
	public volatile String roText;
	public volatile boolean roVisible = true;

	public OpenGLString(OpenGLFont font, String text, float x, float y, int align)
	{
		mFont = font;
		roText = text;
		mX = x;
		mY = y;
		mAlign = align;
	}

	/** Shows text. */
	public void set(String text)
	{
		roText = text;
		roVisible = true;
	}

	/** Keeps text, hidden until the next set. */
	public void setAndHide(String text)
	{
		roText = text;
		roVisible = false;
	}

	@Override
	public void draw(GL10 gl)
	{
		if (roVisible)
		{
			mFont.draw(gl, roText, mX, mY, mAlign);
		}
	}
}
