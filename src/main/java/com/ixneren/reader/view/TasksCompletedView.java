/*
 * Draws a round skip button: a white filled circle, the text "跳过" centred in it, and a ring that
 * sweeps clockwise from the top over the time given to startProgress. Each onDraw computes the
 * elapsed fraction from the wall clock and invalidates again until that fraction reaches 1. It
 * then fires the end listener once, or the click listener when no end listener is set.
 * setHas_click_skip makes later draws treat the progress as complete.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixneren.reader.R;

public class TasksCompletedView extends View {
    /**
     * Fixed at 10 pixels in readAttributes. The circle radius is width/2 - ringInset + 1, and the
     * arc's oval is inset by ringInset/2 on each side, so the 10-pixel default stroke covers the
     * circle's edge.
     */
    private int ringInset;

    private Paint mCirclePaint;             // 画圆
    private Paint textPaint;                // 画字
    private Paint progressPaint;
    private float mRadius ;                    // 圆的半径
    private float  webHeight;               // 字体高度
    private int defaultPadding = 10;        // 默认内边距

    private int width;
    private int height;

    private int progressColor;              // 进度圆环颜色
    private int trackColor;                 // 圆环颜色

    private int skipTextColor;              // 内部文字颜色
    private float mStrokeWidth;
    private float outerRadius;
    private OnProgressEndListener progressEndListener;
    private View.OnClickListener clickListener;

    private  long  durationMillis;         // 时长
    private long startTime;               // 开始时间
    private boolean hasClickSkip = false; // 是否点击了跳过
    /**
     * Latch that limits the end callback to one call per startProgress; startProgress clears it.
     */
    private boolean endFired = false;


    public TasksCompletedView(Context context,AttributeSet attrs) {
       super(context,attrs);
        // readAttributes must run first, because initVariable copies progressColor and
        // mStrokeWidth into progressPaint.
        readAttributes(context, attrs);
        initVariable();
    }
    private void readAttributes(Context context,AttributeSet attrs) {
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TasksCompletedView, 0, 0);

        mRadius = attributes.getDimension(3, 80);

        mStrokeWidth = attributes.getDimension(2, 10);

        trackColor = attributes.getColor(0, Color.WHITE);

        progressColor = attributes.getColor(1, Color.WHITE);

        ringInset = 10;

        skipTextColor = attributes.getColor(1, Color.WHITE);

        // Half the stroke lies outside the radius: the default 80 and 10 pixels give 85.
        outerRadius = mRadius + (mStrokeWidth/2);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec size for both EXACTLY and AT_MOST, so wrap_content fills
        // the space offered. Only UNSPECIFIED falls back to the suggested minimum.
        width = this.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        height = this.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
    // 初始化变量
    private void initVariable() {

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(Color.parseColor("#FFFFFF"));
        mCirclePaint.setStyle(Paint.Style.FILL);

        //初始化 进度圆环画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(mStrokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#000000"));
        textPaint.setTextSize(getResources().getDimension(R.dimen.txt_size_13));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        webHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }
    // 绘制
    @Override
    protected void onDraw(Canvas canvas) {
        //绘制圆形
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - ringInset + 1, mCirclePaint);
        //绘制 跳过
        // 文字
        textPaint.setTextSize((getWidth() - ringInset * 2) / 3);
        // The text size set just above is a third of the width less both insets: a 100-pixel view
        // gives (100 - 20) / 3 = 26.
        String text = "跳过";
        float textWidth = textPaint.measureText(text);
        //文字在竖直方向的中心位置距离view中心的偏移
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        int textHeight = fontMetricsInt.bottom - fontMetricsInt.top;
        // The baseline centres the text's top-to-bottom box, where top is negative. It uses the
        // width for the vertical axis as well. Example: width 100, top -25 and bottom 7 give a
        // height of 32 and a baseline of (100 - 32) / 2 + 25 = 59.
        int offsetHeight = (getWidth() - textHeight) / 2 - fontMetricsInt.top;

        canvas.drawText(text, (int) ((getWidth() - textWidth) / 2), offsetHeight, textPaint);
        drawProgress(canvas);
    }

    private void drawProgress(Canvas canvas) {
        // 执行逻辑
        if(durationMillis==0) return;
        float percentage = 0.0f;
        long  now =  System.currentTimeMillis();
        // A clock set backwards gives 0 and time past the end gives 1. Otherwise the fraction is
        // elapsed / duration: 1500 of 3000 ms gives 0.5, a 180-degree sweep.
        if(now - startTime<0) {
            percentage = 0.0f;
        } else if(now -startTime>durationMillis) {
            percentage = 1.0f;
        } else {
            percentage = (now - startTime) /(float)durationMillis;
        }

        //不管结束时间, 点击"跳过", 直接进入到结束
        if(hasClickSkip) {
            percentage = 1.0f;
        }
        // 画 外循环 进度条
        int progress = (int) (360 * percentage);

        RectF oval = new RectF(ringInset/2,ringInset/2,getWidth()-ringInset/2,getWidth()-ringInset/2);
        // An angle of -90 starts at twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(oval,-90,progress,false,progressPaint);

        // Invalidating from onDraw schedules the next frame, so the ring animates by redrawing
        // until it is full.
        if(percentage < 1.0f) {
            invalidate();
        } else if(!endFired) {
            endFired = true;
            // The end listener takes priority; the click listener kept by setOnClickListener runs
            // only when no end listener is set.
            if(progressEndListener!=null) {
                // This runs on the first draw at which progress reaches 1 after startProgress.
                progressEndListener.onProgressEnd();
            } else {
                if(clickListener!=null) {
                    clickListener.onClick(this);
                }
            }
        }
    }

    public interface OnProgressEndListener {
        void onProgressEnd();
    }

    public void setOnProgressEndListener(OnProgressEndListener progressEndListener) {
        this.progressEndListener = progressEndListener;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        this.clickListener = l;
    }

    /**
     * 开始绘制
     *
     * @param durationMillis 动画执行时间
     */
    public void startProgress(int durationMillis) {
        // postInvalidate lets this be called off the UI thread. Clearing endFired lets a restart
        // fire its end callback again.
        this.durationMillis = durationMillis;
        this.startTime = System.currentTimeMillis();
        this.endFired = false;
        postInvalidate();
    }

    /**
     * 设置是否点击了跳过
     * @param has_click_skip
     */
    public void setHas_click_skip(boolean has_click_skip) {
        // Does not redraw by itself; the flag is read at the next draw.
        this.hasClickSkip = has_click_skip;
    }

}
