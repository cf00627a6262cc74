/*
 * Copies one rectangle of a drawable into a texture of its own and draws it as a quad of roWidth x
 * roHeight pixels, times each sprite's scale. The texture paints itself on the GL thread at its
 * first draw, so the drawable is decoded only then and a layout can be built before any surface
 * exists.
 */
package peltevo.game.opengl;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * What sprites look like: roWidth x roHeight pixels on screen, showing the srcWidth x srcHeight
 * rectangle at srcX, srcY of a drawable, in the drawable's own pixels.
 */
public class OpenGLSpriteLayout
{
	public final int roWidth;
	public final int roHeight;
	private final OpenGLTexture mTexture;
	private final FloatBuffer mCoords;

	public OpenGLSpriteLayout(OpenGLSurfaceView view, int width, int height, final int drawableId,
			final int srcX, final int srcY, final int srcWidth, final int srcHeight)
	{
		roWidth = width;
		roHeight = height;
		final Resources resources = view.getResources();
		mTexture = new OpenGLTexture(view, srcWidth, srcHeight)
		{
			@Override
			void paint(Canvas canvas)
			{
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// Without scaling the bitmap keeps the drawable's own pixels, so srcX, srcY,
				// srcWidth and srcHeight match the image rather than a density-scaled copy.
				opts.inScaled = false;
				Bitmap image = BitmapFactory.decodeResource(resources, drawableId, opts);
				canvas.drawBitmap(image, new Rect(srcX, srcY, srcX + srcWidth, srcY + srcHeight),
						new Rect(0, 0, srcWidth, srcHeight), null);
				image.recycle();
			}
		};
		// The coordinates cover just the copied rectangle, as the texture is padded up to powers
		// of two.
		mCoords = mTexture.coords(0, 0, srcWidth, srcHeight);
	}

	void draw(GL10 gl, OpenGLVector position, OpenGLVector scale, float degrees)
	{
		mTexture.draw(gl, mCoords, position.mX, position.mY, roWidth * scale.mX, roHeight * scale.mY, degrees);
	}
}
