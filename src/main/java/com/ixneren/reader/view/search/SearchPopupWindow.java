/*
 * Hosts the given content inside a FrameLayout, with a hidden translucent mask image layered over
 * it. On Android N and later, both showAsDropDown overloads size the popup to reach from below the
 * anchor to the bottom of the screen. On those versions the offset overload also places the popup
 * with showAtLocation instead of the anchored call.
 */
package com.ixneren.reader.view.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class SearchPopupWindow extends PopupWindow {
    private PopupContentLayout contentLayout;
    private ImageView maskView;

    /**
     * Leaves contentLayout and maskView unset; only the three-argument constructor builds them.
     */
    public SearchPopupWindow() {
    }

    private class PopupContentLayout extends FrameLayout {

        public PopupContentLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return super.onTouchEvent(event);
        }
    }

    public SearchPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setupContent(contentView, width, height);
    }

    /**
     * The mask is added after the content so it draws on top of it, and it starts hidden.
     */
    private void setupContent(View contentView, int width, int height) {
        contentLayout = new PopupContentLayout(contentView.getContext());
        maskView = new ImageView(contentView.getContext());
        maskView.setImageDrawable(new ColorDrawable(Color.parseColor("#77000000")));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        contentLayout.addView(contentView, params);
        FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(width, height);
        contentLayout.addView(maskView, maskParams);
        // Calling super makes the wrapper, not the raw content view, the popup's content.
        super.setContentView(contentLayout);
        maskView.setVisibility(View.GONE);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: a 1920-pixel display with the anchor's visible bottom at 300 gives a height
            // of 1620.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // yoff is also subtracted because the popup starts yoff below the anchor; the same
            // numbers with yoff 30 give 1590.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom - yoff;
            setHeight(height);
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // Places the popup at the anchor's window y plus its height plus yoff. x is always 0
            // here, so xoff is ignored on this path.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void setHeight(int height) {
        super.setHeight(height);
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
    }
}
