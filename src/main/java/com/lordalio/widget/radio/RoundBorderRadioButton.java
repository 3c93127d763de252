/*
 * Draws a square, round colour swatch by hand instead of the usual radio look, because onDraw
 * never calls super: a filled disc in the tag colour, a ring in the checked colour while checked,
 * and the text centred on top. Changes to the checked state and to the three colours all trigger a
 * repaint.
 */
package com.lordalio.widget.radio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Round theme swatch of the reading settings: a disc in the tag colour with the button text in the
 * middle, ringed in the checked colour while checked. Square, like RoundDrawableRadioButton.
 */
public class RoundBorderRadioButton extends RadioButton {

	private int bgColor = Color.TRANSPARENT;
	private int checkedColor = Color.RED;
	private int tagColor = Color.TRANSPARENT;
	private final int borderWidth = 3;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundBorderRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Checking or unchecking changes the drawable state, so repainting here makes the ring
		// appear or disappear with the checked state.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(bgColor);
		float center = getWidth() / 2f;
		// The radius is inset by twice the border so the ring, drawn at radius + border with
		// stroke width border, stays inside the view; for width 60 the centre is 30, the disc
		// radius 24 and the ring covers 25.5 to 28.5.
		float radius = center - borderWidth * 2;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(tagColor);
		canvas.drawCircle(center, center, radius, paint);
		if (isChecked()) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderWidth);
			paint.setColor(checkedColor);
			canvas.drawCircle(center, center, radius + borderWidth, paint);
		}
		CharSequence text = getText();
		if (text != null && text.length() > 0) {
			TextPaint textPaint = getPaint();
			textPaint.setColor(getCurrentTextColor());
			Paint.FontMetrics fm = textPaint.getFontMetrics();
			String s = text.toString();
			// The ascent is negative, so subtracting half of ascent + descent puts the middle of
			// the glyph box on the centre.
			canvas.drawText(s, center - textPaint.measureText(s) / 2, center - (fm.ascent + fm.descent) / 2, textPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The height spec is ignored; the view is as tall as it is wide so the circle always fits.
		setMeasuredDimension(width, width);
	}

	/**
	 * The colour is only stored and painted over the whole square in onDraw, not set as a
	 * background drawable.
	 */
	@Override
	public void setBackgroundColor(int color) {
		bgColor = color;
		invalidate();
	}

	public void setCheckedColor(int color) {
		checkedColor = color;
		invalidate();
	}

	public void setTagColor(int color) {
		tagColor = color;
		invalidate();
	}
}
