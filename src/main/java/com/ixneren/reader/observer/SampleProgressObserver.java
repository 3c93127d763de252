/*
 * Base observer for calls tied to an optional view. It reports errors and completion to that view
 * and reacts to three specific error codes with a logout or, in debug builds, a warning toast. For
 * other errors it toasts the display message. The view reference is dropped after onError or
 * onCompleted, so a later callback on the same instance does not reach the view.
 */
package com.ixneren.reader.observer;

import android.os.Looper;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.utils.MessageUtils;

/**
 * 观察者, 处理通用的错误
 */
public abstract class SampleProgressObserver<T> extends MyObserver<T> {

    private BaseContract.BaseView mView;

    public SampleProgressObserver(BaseContract.BaseView view) {
        this.mView = view;
    }

    /**
     * With no view set, showError, complete and the default-case toast are all skipped.
     */
    public SampleProgressObserver() {
    }

    @Override
    protected void onError(ApiException e) {
        if (ReaderApplication.isDebug) {
            e.printStackTrace();
        }
        if (mView != null) {
            mView.showError(e);
        }
        // Codes 10012, 10003 and 10002 share one branch: debug builds only show a warning toast,
        // otherwise the user is logged out.
        switch (e.getCode()) {
            case 10012:
            case 10003:
            case 10002:
                if(ReaderApplication.isDebug && "K17_17KTest".equals("K17_17KTest")){
                    MessageUtils.showToastForCurrentActivity("登录失效,可能由于测试环境串网导致\n请检查网络");
                }else {
                    ReaderApplication.getInstance().logout();
                }
                mView = null;
                break;
            default:
                if (mView != null) {
                    String error = e.getDisplayMessage();
                    // A null message, or any message containing '#', is never toasted.
                    if (error != null && !error.contains("#")) {
                        showErrorToast(error);
                    }
                }
                mView = null;
                break;
        }
    }

    private void showErrorToast(String info) {
        // The toast appears only when already on the main thread; a call from a background thread
        // drops the message instead of posting it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            MessageUtils.showToastForCurrentActivity(info);
        }
    }

    @Override
    public void onCompleted() {
        if (mView != null) {
            mView.complete();
        }
        mView = null;
    }
}
