/*
 * Sets the activity's isInsertDb flag each time the observed stream emits a string. Errors are
 * only printed as a stack trace, and completion does nothing.
 */
package com.ixneren.reader.ui.activity;

import rx.Subscriber;

class InsertDbSubscriber extends Subscriber<String> {
    final ReaderMainActivity activity;

    InsertDbSubscriber(ReaderMainActivity readerMainActivity) {
        activity = readerMainActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(String s) {
        activity.isInsertDb = true;
    }
}
