/*
 * Carries the Bitmap handed to its constructor.
 */
package com.ixneren.reader.support;

import android.graphics.Bitmap;

public class FinishedGetAdEvent {

    public Bitmap bitmap;

    public FinishedGetAdEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
