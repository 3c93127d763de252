/*
 * Counts down to an end time and shows the remaining days, hours, minutes and seconds in four
 * columns. The constructor reads styled attributes by index, and initViews inflates and styles the
 * number and unit views. setEndTimeSeconds compares the end time with the current time plus a
 * stored offset, then either reports to the listener or queues a tick message and shows the
 * remainder. updateTime splits a second count into units, and updateDisplay shows only the columns
 * from the largest nonzero unit down. reset and onDetachedFromWindow cancel pending ticks.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.Constants;

import java.text.DecimalFormat;

/**
 * 倒计时控件.
 */
public class CountDownLayout extends LinearLayout {
    /**
     * Pads to two digits, so 5 becomes "05"; days are shown unpadded through String.valueOf.
     */
    private final static DecimalFormat twoDigitFormat = new DecimalFormat("00");

    private Context mContext;

    private LinearLayout dayLayout, hourLayout, minLayout, secLayout;
    private TextView dayNumView, hourNumView, minNumView, secNumView;
    private TextView dayUnitView, hourUnitView, minUnitView, secUnitView;

    private int timeBackgroundRes;
    private float timeTextSize;
    private int timeTextColor;
    private boolean boldTime;
    private boolean fixedSize;
    private float itemMargin;
    private float unitTextSize;
    private int unitTextColor;
    private boolean showDay, showHour, showMin;

    /**
     * The end instant in epoch seconds, on the same offset clock that setEndTimeSeconds uses for
     * the current time.
     */
    int endTimeSeconds;


    /**
     * updateDisplay calls onTimeUpdated without a null check, so a listener must be set before any
     * time is shown; the other two callbacks are checked first.
     */
    CountDownListener listener;

    public interface CountDownListener{
        void onTimeUpdated();
        /**
         * From the shown code, the state is 1 when the end time has already passed.
         */
        void onCountDownState(int state);
        void onCountDownFinished();
    };


    /**
     * Filled by updateTime and read by updateDisplay; reset zeroes them.
     */
    int days = 0;
    int hours = 0;
    int minutes = 0;
    int seconds = 0;


    /**
     * Messages with what value 1 go to a CountDownHandlerCallback built around this layout; reset
     * and onDetachedFromWindow remove any that are pending.
     */
    Handler handler = new Handler(new CountDownHandlerCallback(this));


    public CountDownLayout(Context context) {
        this(context, null);
    }

    public CountDownLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountDownLayout, defStyleAttr, 0);
        // A resource id of -1 means no background is set. The default sizes of 30 are raw pixels,
        // because setTextSize is called with COMPLEX_UNIT_PX.
        timeBackgroundRes = ta.getResourceId(4, -1);
        timeTextSize = ta.getDimension(7, 30);
        timeTextColor = ta.getColor(6, Color.WHITE);
        fixedSize = ta.getBoolean(0, false);
        itemMargin = ta.getDimensionPixelSize(8, 0);
        unitTextSize = ta.getDimension(10, 30);
        unitTextColor = ta.getColor(9, Color.WHITE);
        boldTime = ta.getBoolean(5, false);
        showDay = ta.getBoolean(1, true);
        showHour = ta.getBoolean(2, true);
        showMin = ta.getBoolean(3, true);
        ta.recycle();
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_time_count, this, true);
        dayLayout = view.findViewById(R.id.countDown_dayLL);
        hourLayout = view.findViewById(R.id.countDown_hourLL);
        minLayout = view.findViewById(R.id.countDown_minLL);
        secLayout = view.findViewById(R.id.countDown_secLL);
        dayNumView = view.findViewById(R.id.countDown_dayNum);
        hourNumView = view.findViewById(R.id.countDown_hourNum);
        minNumView = view.findViewById(R.id.countDown_minNum);
        secNumView = view.findViewById(R.id.countDown_secNum);
        dayUnitView = view.findViewById(R.id.countDown_dayUnit);
        hourUnitView = view.findViewById(R.id.countDown_hourUnit);
        minUnitView = view.findViewById(R.id.countDown_minUnit);
        secUnitView = view.findViewById(R.id.countDown_secUnit);
        // These flags set the starting visibility only; updateDisplay sets the visibility of every
        // column again from the remaining time.
        if (!showDay) dayLayout.setVisibility(GONE);
        if (!showHour) hourLayout.setVisibility(GONE);
        if (!showMin) minLayout.setVisibility(GONE);

        dayNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
        hourNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
        minNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
        secNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
        dayNumView.setTextColor(timeTextColor);
        hourNumView.setTextColor(timeTextColor);
        minNumView.setTextColor(timeTextColor);
        secNumView.setTextColor(timeTextColor);
        if (boldTime) {
            dayNumView.getPaint().setFakeBoldText(true);
            hourNumView.getPaint().setFakeBoldText(true);
            minNumView.getPaint().setFakeBoldText(true);
            secNumView.getPaint().setFakeBoldText(true);
        }

        dayUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize);
        hourUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize);
        minUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize);
        secUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize);
        dayUnitView.setTextColor(unitTextColor);
        hourUnitView.setTextColor(unitTextColor);
        minUnitView.setTextColor(unitTextColor);
        secUnitView.setTextColor(unitTextColor);

        if (timeBackgroundRes != -1) {
            dayNumView.setBackgroundResource(timeBackgroundRes);
            hourNumView.setBackgroundResource(timeBackgroundRes);
            minNumView.setBackgroundResource(timeBackgroundRes);
            secNumView.setBackgroundResource(timeBackgroundRes);
        }
        LayoutParams itemParams;
        if (fixedSize) {
            // With fixedSize, each number becomes an 18dp square; otherwise it wraps its content.
            // One LayoutParams instance, with equal left and right margins, is shared by all four
            // number views.
            itemParams = new LayoutParams(DensityUtils.dip2px(mContext, 18), DensityUtils.dip2px(mContext, 18));
        } else {
            itemParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        itemParams.setMargins((int) (itemMargin), 0, (int) (itemMargin), 0);
        dayNumView.setLayoutParams(itemParams);
        hourNumView.setLayoutParams(itemParams);
        minNumView.setLayoutParams(itemParams);
        secNumView.setLayoutParams(itemParams);
    }

    /**
     * Applies one colour to both the numbers and the units, replacing both attribute colours.
     */
    public void setWidgetColor(int widgetColor){
        dayNumView.setTextColor(widgetColor);
        hourNumView.setTextColor(widgetColor);
        minNumView.setTextColor(widgetColor);
        secNumView.setTextColor(widgetColor);
        dayUnitView.setTextColor(widgetColor);
        hourUnitView.setTextColor(widgetColor);
        minUnitView.setTextColor(widgetColor);
        secUnitView.setTextColor(widgetColor);
    }

    private void setEndTimeSeconds(int endTimeSeconds){

        this.endTimeSeconds=endTimeSeconds;
        reset();
        // The current epoch seconds plus the int stored under "timeOffset", which defaults to 0.
        int utcTime=(int)(System.currentTimeMillis()/1000)+ mContext.getSharedPreferences(Constants.userKeyPrefix, Context.MODE_PRIVATE).getInt("timeOffset", 0);

        // Equal times finish at once, a future end starts ticking, and a past end reports state 1.
        if(endTimeSeconds==utcTime){
            if(listener!=null){
                listener.onCountDownFinished();
            }
        }else if(endTimeSeconds>utcTime){
            // Queues tick 1 a second later, then shows the remainder. For example, a current time
            // of 1000 and an end of 1065 give updateTime(65), so minutes is 1 and seconds is 5,
            // and the minute and second columns show "01" and "05".
            handler.sendEmptyMessageDelayed(1, 1000);
            updateTime(endTimeSeconds - utcTime);
        }else{
            if(listener!=null){
                listener.onCountDownState(1);
            }
        }

    }

    @Deprecated
    public void setCountSec(int sec) {

        // The end time is taken from the raw clock without timeOffset, and reset is not called
        // first.
        this.endTimeSeconds= (int)(System.currentTimeMillis()/1000)+ sec;
        handler.sendEmptyMessageDelayed(1, 1000);
        updateTime(sec);
    }


     /**
      * With days present every column shows. When every field is zero no branch runs and the last
      * text stays on screen.
      */
     final void updateDisplay() {
        // The first true branch picks the largest nonzero unit. For example, hours 0, minutes 3
        // and seconds 9 show only the minute and second columns, as "03" and "09".
        if (days > 0) {
            dayLayout.setVisibility(View.VISIBLE);
            hourLayout.setVisibility(View.VISIBLE);
            minLayout.setVisibility(View.VISIBLE);
            secLayout.setVisibility(View.VISIBLE);
            dayNumView.setText(String.valueOf(days));
            hourNumView.setText(twoDigitFormat.format(hours));
            minNumView.setText(twoDigitFormat.format(minutes));
            secNumView.setText(twoDigitFormat.format(seconds));
        } else if (days <= 0 && hours > 0) {
            dayLayout.setVisibility(GONE);
            hourLayout.setVisibility(View.VISIBLE);
            minLayout.setVisibility(View.VISIBLE);
            secLayout.setVisibility(View.VISIBLE);
            hourNumView.setText(twoDigitFormat.format(hours));
            minNumView.setText(twoDigitFormat.format(minutes));
            secNumView.setText(twoDigitFormat.format(seconds));
        } else if (days <= 0 && hours <= 0 && minutes > 0) {
            dayLayout.setVisibility(GONE);
            hourLayout.setVisibility(GONE);
            minLayout.setVisibility(View.VISIBLE);
            secLayout.setVisibility(View.VISIBLE);
            minNumView.setText(twoDigitFormat.format(minutes));
            secNumView.setText(twoDigitFormat.format(seconds));
        } else if (days <= 0 && hours <= 0 && minutes <= 0 && seconds > 0) {
            dayLayout.setVisibility(GONE);
            hourLayout.setVisibility(GONE);
            minLayout.setVisibility(GONE);
            secLayout.setVisibility(View.VISIBLE);
            secNumView.setText(twoDigitFormat.format(seconds));
        }

        listener.onTimeUpdated();

    }



    /**
     * Peels off whole days, hours and minutes by integer division. A unit below its threshold
     * keeps its earlier value, so the fields must be zeroed first, as setEndTimeSeconds does
     * through reset. For example, 90061 gives 1 day with 3661 left, then 1 hour with 61 left, then
     * 1 minute and 1 second.
     */
    final synchronized void updateTime(int seconds) {

        if (seconds >= 86400) {
            days = seconds / 86400;
            seconds = seconds - days * 86400;
        }

        if (seconds >= 3600) {
            hours = seconds / 3600;
            seconds = seconds - hours * 3600;
        }

        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds = seconds - minutes * 60;
        }
        // The parameter shadows the field, so the remainder must be written back through this.
        this.seconds = seconds;
        updateDisplay();

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any queued tick so that none runs after the view leaves the window.
        handler.removeMessages(1);
    }

    /**
     * Cancels the pending tick and zeroes the units; endTimeSeconds and the shown text are left
     * unchanged.
     */
    public void reset() {
        handler.removeMessages(1);
        days = 0;
        hours = 0;
        minutes = 0;
        seconds = 0;
    }




}
