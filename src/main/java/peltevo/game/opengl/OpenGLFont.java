package peltevo.game.opengl;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The glyphs from space up to lastChar in one typeface, size and colour, painted once into a
 * texture of COLUMNS cells a row.
 */
public class OpenGLFont
{
	private static final char FIRST = ' ';
	private static final int COLUMNS = 16;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final char mLast;
	/** Extra pixels between two characters of a line, and between two lines. */
	private final int mCharSpacing;
	private final int mLineSpacing;
	private final int mCellWidth;
	private final int mCellHeight;
	private final int mBaseline;
	private final float[] mAdvance;
	private final FloatBuffer[] mCoords;
	private final OpenGLTexture mTexture;

	public OpenGLFont(OpenGLSurfaceView view, int size, Typeface typeface, int lastChar, int charSpacing,
			int lineSpacing, int red, int green, int blue, int alpha)
	{
		mLast = (char) lastChar;
		mCharSpacing = charSpacing;
		mLineSpacing = lineSpacing;
		mPaint.setTextSize(size);
		mPaint.setTypeface(typeface);
		mPaint.setColor(Color.argb(alpha, red, green, blue));
		Paint.FontMetricsInt metrics = mPaint.getFontMetricsInt();
		mBaseline = -metrics.ascent;
		mCellHeight = Math.max(1, metrics.descent - metrics.ascent);
		int glyphs = mLast - FIRST + 1;
		mAdvance = new float[glyphs];
		float widest = 1;
		for (int i = 0; i < glyphs; i++)
		{
			mAdvance[i] = mPaint.measureText(String.valueOf((char) (FIRST + i)));
			widest = Math.max(widest, mAdvance[i]);
		}
		mCellWidth = (int) Math.ceil(widest);
		mTexture = new OpenGLTexture(view, COLUMNS * mCellWidth, (glyphs + COLUMNS - 1) / COLUMNS * mCellHeight)
		{
			@Override
			void paint(Canvas canvas)
			{
				for (int i = 0; i < mAdvance.length; i++)
				{
					canvas.drawText(String.valueOf((char) (FIRST + i)), i % COLUMNS * mCellWidth,
							i / COLUMNS * mCellHeight + mBaseline, mPaint);
				}
			}
		};
		mCoords = new FloatBuffer[glyphs];
		for (int i = 0; i < glyphs; i++)
		{
			mCoords[i] = mTexture.coords(i % COLUMNS * mCellWidth, i / COLUMNS * mCellHeight, mCellWidth, mCellHeight);
		}
	}

	/**
	 * Draws text with its first line centred on y. align 0 starts each line at x, 1 centres it on
	 * x and 2 ends it there. A character outside the font takes the room of a space.
	 */
	void draw(GL10 gl, String text, float x, float y, int align)
	{
		for (String line : text.split("\n", -1))
		{
			float pen = x - width(line) * align / 2;
			for (int i = 0; i < line.length(); i++)
			{
				int glyph = glyph(line.charAt(i));
				if (glyph > 0)
				{
					mTexture.draw(gl, mCoords[glyph], pen + mCellWidth / 2f, y, mCellWidth, mCellHeight, 0);
				}
				pen += mAdvance[glyph] + mCharSpacing;
			}
			y += mCellHeight + mLineSpacing;
		}
	}

	private float width(String line)
	{
		float width = -mCharSpacing;
		for (int i = 0; i < line.length(); i++)
		{
			width += mAdvance[glyph(line.charAt(i))] + mCharSpacing;
		}
		return Math.max(0, width);
	}

	private int glyph(char c)
	{
		return c < FIRST || c > mLast ? 0 : c - FIRST;
	}
}
