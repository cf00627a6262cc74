/*
 * Keeps a sprite's position and scale as two vectors and draws it unrotated through its layout,
 * which may be shared by many sprites.
 */
package peltevo.game.opengl;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image centred on mPosition, its layout's size times mScale.
 */
public class OpenGLSprite extends OpenGLObject
{
	public final OpenGLVector mPosition = new OpenGLVector();
	public final OpenGLVector mScale = new OpenGLVector();
	public final OpenGLSpriteLayout roLayout;

	public OpenGLSprite(float x, float y, OpenGLSpriteLayout layout)
	{
		roLayout = layout;
		mPosition.set(x, y);
		// A scale of 1 x 1 makes a new sprite draw at exactly its layout's roWidth x roHeight.
		mScale.set(1, 1);
	}

	public OpenGLSprite(OpenGLSpriteLayout layout)
	{
		this(0, 0, layout);
	}

	@Override
	public void draw(GL10 gl)
	{
		roLayout.draw(gl, mPosition, mScale, 0);
	}
}
