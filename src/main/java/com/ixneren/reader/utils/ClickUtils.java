package com.ixneren.reader.utils;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Click listeners that let through only the first click of each second, so a quick double tap
 * opens a page or sends a request once.
 */
public class ClickUtils {

    private static final long WINDOW_MS = 1000;

    public static void setThrottledClickListener(View view, Action1<Void> action) {
        // throttleFirst passes the first click, then drops the clicks in the next second.
        // setOnClick and onClick give the same behaviour.
        RxView.clicks(view).throttleFirst(WINDOW_MS, TimeUnit.MILLISECONDS).subscribe(action);
    }

    public static void setOnClick(View view, Action1<Void> action) {
        setThrottledClickListener(view, action);
    }

    public static void onClick(View view, Action1<Void> action) {
        setThrottledClickListener(view, action);
    }
}
