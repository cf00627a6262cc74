package peltevo.game.opengl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image of width x height pixels on the GPU, in the top-left corner of a power-of-two texture.
 * It is painted and loaded on the GL thread at its first use, and again after the surface is
 * made anew.
 */
abstract class OpenGLTexture
{
	/** A unit square centred on the origin, as a triangle strip. */
	private static final FloatBuffer sQuad = buffer(-0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f);

	private final OpenGLSurfaceView mView;
	private final int mTexWidth;
	private final int mTexHeight;
	private int mGeneration = -1;
	private int mId;

	OpenGLTexture(OpenGLSurfaceView view, int width, int height)
	{
		mView = view;
		mTexWidth = Integer.highestOneBit(Math.max(1, width) * 2 - 1);
		mTexHeight = Integer.highestOneBit(Math.max(1, height) * 2 - 1);
	}

	/** Paints the image at the top left of canvas. */
	abstract void paint(Canvas canvas);

	/** The texture coordinates of the image's pixels x..x+width, y..y+height. */
	FloatBuffer coords(int x, int y, int width, int height)
	{
		float u0 = x / (float) mTexWidth, u1 = (x + width) / (float) mTexWidth;
		float v0 = y / (float) mTexHeight, v1 = (y + height) / (float) mTexHeight;
		return buffer(u0, v0, u1, v0, u0, v1, u1, v1);
	}

	/**
	 * Draws the part of the image that coords names as a width x height quad centred on x, y and
	 * turned by degrees.
	 */
	void draw(GL10 gl, FloatBuffer coords, float x, float y, float width, float height, float degrees)
	{
		if (mGeneration != mView.mSurfaceGeneration)
		{
			load(gl);
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mId);
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(degrees, 0, 0, 1);
		gl.glScalef(width, height, 1);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, sQuad);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}

	private void load(GL10 gl)
	{
		Bitmap bitmap = Bitmap.createBitmap(mTexWidth, mTexHeight, Bitmap.Config.ARGB_8888);
		paint(new Canvas(bitmap));
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		mId = ids[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mId);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
		mGeneration = mView.mSurfaceGeneration;
	}

	private static FloatBuffer buffer(float... values)
	{
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values);
		buffer.position(0);
		return buffer;
	}
}
