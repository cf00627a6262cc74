package peltevo.game.opengl;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * A node of the scene. Its children are stepped and drawn in the order they were added, and a
 * child whose mDie is set is dropped at the next step.
 */
public class OpenGLObject
{
	public OpenGLObject[] mChilds;
	private int mCount;
	public boolean mDie;

	public OpenGLObject()
	{
		this(8);
	}

	public OpenGLObject(int capacity)
	{
		mChilds = new OpenGLObject[capacity];
	}

	public OpenGLObject addObject(OpenGLObject child)
	{
		if (mCount == mChilds.length)
		{
			mChilds = Arrays.copyOf(mChilds, mCount * 2 + 1);
		}
		mChilds[mCount++] = child;
		return child;
	}

	public int count()
	{
		return mCount;
	}

	public OpenGLObject childAt(int i)
	{
		return mChilds[i];
	}

	public void step(float secondsElapsed)
	{
		int kept = 0;
		for (int i = 0; i < mCount; i++)
		{
			OpenGLObject child = mChilds[i];
			if (!child.mDie)
			{
				child.step(secondsElapsed);
				mChilds[kept++] = child;
			}
		}
		Arrays.fill(mChilds, kept, mCount, null);
		mCount = kept;
	}

	public void draw(GL10 gl)
	{
		for (int i = 0; i < mCount; i++)
		{
			mChilds[i].draw(gl);
		}
	}
}
