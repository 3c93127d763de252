/*
 * A single entry point for loading an image as a Drawable. The threading and delivery all happen
 * in ImageLoader2.loadDrawable.
 */
package com.ixneren.reader.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import rx.Observer;

public class ImageLoadUtils {

    /** Same as ImageLoader2.loadDrawable. */
    public static void load(Context context, String url, Observer<Drawable> observer) {
        ImageLoader2.loadDrawable(context, url, observer);
    }
}
