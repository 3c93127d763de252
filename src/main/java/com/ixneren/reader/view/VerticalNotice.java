/*
 * A flipper that builds one single-line TextView per notice title. With more than one notice it
 * flips every 3 s, each new title sliding up over half a second. A tap anywhere passes the index
 * of the shown child, which equals the notice's index in the list given to setNotices.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixneren.reader.model.WellChosenData;

import java.util.List;

/**
 * A notice bar that shows one notice title at a time, scrolling up to the next every few seconds
 * when there are several; a tap reports the shown notice's position.
 */
public class VerticalNotice extends ViewFlipper {

    public interface OnNoticeClickListener {
        void onNoticeClick(int position);
    }

    public VerticalNotice(Context context) {
        this(context, null);
    }

    public VerticalNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // Moves only vertically, by fractions of the view's own height. The incoming title starts
        // one height below, and the outgoing one ends one height above.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setNotices(List<WellChosenData.Book> notices, OnNoticeClickListener listener) {
        // Stopping and clearing first means a second call replaces the old titles, and a new list
        // of one or none does not keep flipping.
        stopFlipping();
        removeAllViews();
        for (WellChosenData.Book notice : notices) {
            TextView view = new TextView(getContext());
            view.setText(notice.title);
            view.setSingleLine();
            view.setGravity(Gravity.CENTER_VERTICAL);
            addView(view);
        }
        // The listener is called on every tap, so it must be non-null.
        setOnClickListener(v -> listener.onNoticeClick(getDisplayedChild()));
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
