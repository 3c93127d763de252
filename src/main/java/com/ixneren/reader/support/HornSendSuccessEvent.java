/*
 * Event carrying one boolean flag, set in the constructor and read through getCanceled.
 */
package com.ixneren.reader.support;

public class HornSendSuccessEvent {

    private boolean mIsCancel;

    public HornSendSuccessEvent(boolean isCancel) {
        mIsCancel = isCancel;
    }

    public boolean getCanceled() {
        return mIsCancel;
    }
}
