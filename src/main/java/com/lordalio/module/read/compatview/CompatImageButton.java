/*
 * An ImageButton that consumes every touch event and turns each ACTION_UP into a performClick
 * call, skipping the default touch dispatch.
 */
package com.lordalio.module.read.compatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

public class CompatImageButton extends ImageButton {

	public CompatImageButton(Context context) {
		super(context);
	}

	public CompatImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CompatImageButton(Context context, AttributeSet attrs, int defStyle) {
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
