/*
 * An image carousel that passes both constructors straight to ConvenientBanner and adds no
 * behaviour of its own.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The app's image carousel.
 */
public class CustomBanner<T> extends ConvenientBanner<T> {

    public CustomBanner(Context context) {
        super(context);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
