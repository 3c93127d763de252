/*
 * Draws a radio button as a circle outline with a stack of evenly spaced horizontal lines inside
 * it. The number of lines comes from the button's text. The circle uses the checked color when
 * checked and the content color otherwise. Setters and state changes invalidate the view so onDraw
 * repaints with the current colors.
 */
package com.lordalio.widget.radio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.ixneren.reader.R;

public class RoundDrawableRadioButton extends RadioButton {

	private int bgColor;
	private int boderWidth = 2;
	private int checkedColor;
	private int lineCount = 0;
	private int lineHeight = 2;
	private int contentColor = 0xFFFFFFFF;
	private Paint paint = new Paint();

	public RoundDrawableRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.DrawableRadioButton);
		bgColor = a.getColor(0, Color.TRANSPARENT);
		checkedColor = a.getColor(1, Color.RED);
		contentColor = this.getTextColors().getDefaultColor();
		try {
			String spot = this.getText().toString();
			// The text is read as a number, so text "3" gives three lines; any text that fails to
			// parse falls back to two.
			lineCount = Integer.parseInt(spot);
		} catch (Exception e) {
			lineCount = 2;
		}
		a.recycle();
	}

	@Override
	protected void drawableStateChanged() {
		// Repaints whenever the checked state changes, so onDraw picks the matching circle color.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(bgColor);

		int center = this.getWidth() / 2;
		int radius = center - 5;

		if (this.isChecked()) {
			paint.setColor(checkedColor);
		} else {
			paint.setColor(contentColor);
		}

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(boderWidth);
		paint.setAntiAlias(true);
		canvas.drawCircle(center, center, radius, paint);
		// 绘制中间线条
		int height = (radius * 2);
		// The lines fill four fifths of the diameter; with width 100, radius 45 gives height 72.
		height = (int) (height * 4.0f / 5.0f);
		// Splits the leftover height into lineCount + 1 equal gaps: (72 - 2*2) / 3 = 22.67,
		// truncated to 22.
		float space_f = (float) (height - lineHeight * lineCount)
				/ (lineCount + 1);
		int space = (int) space_f;

		int left_line = center - radius / 2;
		int right_line = left_line + radius;
		int top_line = center - height / 2;

		paint.setColor(contentColor);
		paint.setStrokeWidth(lineHeight);
		for (int i = 0; i < lineCount; i++) {
			// Each line sits below its gaps and the lines above it: top 14 gives y = 36, then 60.
			int y = top_line + (i + 1) * space + i * lineHeight;
			canvas.drawLine(left_line, y, right_line, y, paint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);

		int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

		// square view: height follows the width
		setMeasuredDimension(widthSpecSize, widthSpecSize);
	}

	@Override
	public void setBackgroundColor(int color) {
		bgColor = color;
		invalidate();
	}

	public void setCheckedColor(int color) {
		this.checkedColor = color;
		invalidate();
	}

	public void setContetColor(int color) {
		this.contentColor = color;
		invalidate();
	}
}
