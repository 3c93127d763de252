/*
 * A RelativeLayout that intercepts every touch event in dispatch and turns each ACTION_UP into a
 * performClick on itself.
 */
package com.lordalio.module.read.compatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CompatRelativeLayout extends RelativeLayout {

	public CompatRelativeLayout(Context context) {
		super(context);
	}

	public CompatRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CompatRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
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
