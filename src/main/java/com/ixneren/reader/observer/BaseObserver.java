/*
 * Subclasses need only onNext: onCompleted does nothing and onError just prints the stack trace.
 */
package com.ixneren.reader.observer;

import rx.Observer;

/**
 * 只关心 onNext 的观察者，完成和错误不做处理
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
