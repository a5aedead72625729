/*
 * Draws a filled circle as wide as the shorter side of its bounds, with the text at half that
 * size, centred by the font's ascent and descent.
 */
package com.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Replacement for the letter-icon library, which is not served here: a drawable that draws a
 * text in white, centred on a round shape of one colour. a() starts one and a(text, color)
 * gives it its text and colour.
 */
public class a_2 extends Drawable {
	private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String text = "";

	public static a_2 a() {
		return new a_2();
	}

	public a_2 a(String text, int color) {
		this.text = text;
		shapePaint.setColor(color);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setFakeBoldText(true);
		return this;
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		float size = Math.min(bounds.width(), bounds.height());
		canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), size / 2, shapePaint);
		textPaint.setTextSize(size / 2);
		float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
		canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
	}

	@Override
	public void setAlpha(int alpha) {
		shapePaint.setAlpha(alpha);
		textPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		shapePaint.setColorFilter(colorFilter);
		textPaint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
