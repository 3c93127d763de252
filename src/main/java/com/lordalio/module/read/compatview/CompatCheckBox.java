/*
 * A CheckBox that takes every touch event itself and treats each ACTION_UP as a click through
 * performClick.
 */
package com.lordalio.module.read.compatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckBox;

public class CompatCheckBox extends CheckBox {

	public CompatCheckBox(Context context) {
		super(context);
	}

	public CompatCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CompatCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			this.performClick();
		}
		return true;
	}

}
