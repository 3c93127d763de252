/*
 * A TextView that consumes every touch event and calls performClick on each ACTION_UP, so text
 * selection and links get no touches.
 */
package com.lordalio.module.read.compatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class CompatTextView extends TextView {

	public CompatTextView(Context context) {
		super(context);
	}
	
	public CompatTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CompatTextView(Context context, AttributeSet attrs, int defStyle) {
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
