package peltevo.game.opengl;

/**
 * A point or an offset in screen pixels, x to the right and y down.
 */
public class OpenGLVector
{
	public float mX;
	public float mY;

	public void set(float x, float y)
	{
		mX = x;
		mY = y;
	}

	public void set(OpenGLVector v)
	{
		set(v.mX, v.mY);
	}

	public void add(OpenGLVector v)
	{
		set(mX + v.mX, mY + v.mY);
	}

	public void mul(float f)
	{
		set(mX * f, mY * f);
	}
}
