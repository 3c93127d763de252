/*
 * Carries a progress value as a long, set at construction.
 */
package com.ixneren.reader.support;

public class LoadingProgressEvent {

    public long mProgress;

    public LoadingProgressEvent(long mProgress) {
        this.mProgress = mProgress;
    }
}
