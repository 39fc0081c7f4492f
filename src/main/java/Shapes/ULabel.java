package Shapes;

import Media.Media_2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** A line of text in the game's font, placed in its rect by its alignment; setColor is the text colour. */
public class ULabel extends Urect {
	private String text;

	public ULabel(double x, double y, double w, double h, String text) {
		super(x, y, w, h, Color.BLACK);
		this.text = text;
		paint.setTypeface(Media_2.font);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void SetTextSize(double size) {
		paint.setTextSize((float) size);
	}

	public void setTextAlign(Paint.Align align) {
		paint.setTextAlign(align);
	}

	@Override
	public void Draw(Canvas canvas) {
		applyAlpha();
		// The anchor x follows the alignment: the centre, the right edge, or else the left edge.
		double x = paint.getTextAlign() == Paint.Align.CENTER ? GetCenterX()
				: paint.getTextAlign() == Paint.Align.RIGHT ? getRight() : getLeft();
		// Ascent is negative, so subtracting half of descent plus ascent puts the glyphs' middle
		// on the rect's centre line.
		double y = getCenterY() - (paint.descent() + paint.ascent()) / 2;
		canvas.drawText(text, (float) x, (float) y, paint);
		drawChildrens(canvas);
	}
}
