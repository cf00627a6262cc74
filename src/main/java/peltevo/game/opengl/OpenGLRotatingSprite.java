package peltevo.game.opengl;

import javax.microedition.khronos.opengles.GL10;

/**
 * A sprite turned about its centre by mRotation degrees.
 */
public class OpenGLRotatingSprite extends OpenGLSprite
{
	public float mRotation;

	public OpenGLRotatingSprite(float x, float y, OpenGLSpriteLayout layout)
	{
		super(x, y, layout);
	}

	@Override
	public void draw(GL10 gl)
	{
		roLayout.draw(gl, mPosition, mScale, mRotation);
	}
}
