/*
 * Draws a centred bold title over a smaller grey subtitle, both read from layout attributes. The
 * title is scaled up and back down around its baseline centre by an endless reversing animation.
 * setCanDraw starts the animation, or cancels it and resets the scale. onDestroy only cancels it.
 * Each animation frame stores its value in mScale and invalidates the view, and onDraw applies
 * that scale to the title alone.
 */
package com.ixneren.reader.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.ixneren.reader.R;

/**
 * The new-user banner: a title over a subtitle (attributes title and subtitle). While drawing is
 * allowed (setCanDraw) the title gently pulses; onDestroy stops it.
 */
public class MengXinTopView extends View {
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSubTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mTitle;
    private final String mSubTitle;
    /**
     * Once started, the scale runs from 1 to 1.1 over 800 ms and back again, forever.
     */
    private final ValueAnimator mPulse = ValueAnimator.ofFloat(1f, 1.1f);
    private float mScale = 1f;

    public MengXinTopView(Context context) {
        this(context, null);
    }

    public MengXinTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MengXinTopView);
        mTitle = a.getString(R.styleable.MengXinTopView_title);
        mSubTitle = a.getString(R.styleable.MengXinTopView_subtitle);
        a.recycle();
        // scaledDensity makes the text sizes follow the user's font scale: the title is 18sp and
        // the subtitle 13sp.
        float density = getResources().getDisplayMetrics().scaledDensity;
        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        mTitlePaint.setTextSize(18 * density);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTitlePaint.setColor(Color.BLACK);
        mSubTitlePaint.setTextAlign(Paint.Align.CENTER);
        mSubTitlePaint.setTextSize(13 * density);
        mSubTitlePaint.setColor(Color.GRAY);
        mPulse.setDuration(800);
        mPulse.setRepeatMode(ValueAnimator.REVERSE);
        mPulse.setRepeatCount(ValueAnimator.INFINITE);
        mPulse.addUpdateListener(animation -> {
            mScale = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setTitleColor(int color) {
        mTitlePaint.setColor(color);
        invalidate();
    }

    public void setSubTitleColor(int color) {
        mSubTitlePaint.setColor(color);
        invalidate();
    }

    public void setCanDraw(boolean canDraw) {
        // Starting only when the animation is not yet started means repeated true calls do not
        // restart the pulse from 1.
        if (canDraw && !mPulse.isStarted()) {
            mPulse.start();
        } else if (!canDraw) {
            mPulse.cancel();
            // The scale is reset so the title is not left at a partway size after the cancel.
            mScale = 1f;
            invalidate();
        }
    }

    /**
     * This neither resets the scale nor redraws. It stops the endless animator from updating and
     * invalidating the view once the view is done with.
     */
    public void onDestroy() {
        mPulse.cancel();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is 1.5 title sizes plus 2 subtitle sizes. For example, at a scaled
        // density of 3 this is 54*1.5 + 39*2 = 159 px. resolveSize then fits that to the parent's
        // height spec.
        int height = (int) (mTitlePaint.getTextSize() * 1.5f + mSubTitlePaint.getTextSize() * 2f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        // The title baseline sits 0.3 subtitle sizes above the vertical middle. The subtitle
        // baseline is 1.5 subtitle sizes below the title's.
        float titleY = getHeight() / 2f - mSubTitlePaint.getTextSize() * 0.3f;
        // A missing attribute leaves the text null, and that line is then not drawn.
        if (mTitle != null) {
            canvas.save();
            // Scaling about the title's baseline centre makes it grow in place. save and restore
            // keep the subtitle unscaled.
            canvas.scale(mScale, mScale, x, titleY);
            canvas.drawText(mTitle, x, titleY, mTitlePaint);
            canvas.restore();
        }
        if (mSubTitle != null) {
            canvas.drawText(mSubTitle, x, titleY + mSubTitlePaint.getTextSize() * 1.5f, mSubTitlePaint);
        }
    }
}
