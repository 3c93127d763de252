/*
 * A LinearLayout that swallows all touch events at dispatch time and reports each ACTION_UP as a
 * click on the layout itself.
 */
package com.lordalio.module.read.compatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

@SuppressLint("NewApi")
public class CompatLinearLayout extends LinearLayout {

	public CompatLinearLayout(Context context) {
		super(context);
	}

	public CompatLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CompatLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			this.performClick();
		}
		return true;
	}
	
}
