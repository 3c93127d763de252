/*
 * Passes every RxJava error through ExceptionEngine into an ApiException and hands it to the
 * subclass, so subclasses handle a single error type.
 */
package com.ixneren.reader.observer;

import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.exception.ExceptionEngine;

import rx.Observer;

public abstract class MyObserver<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        ApiException apiException = ExceptionEngine.handleException(e);
        ApiException error;
        if (apiException instanceof ApiException) {
            error = (ApiException) apiException;

        } else {//未知错误
            error = new ApiException(apiException, 123);
        }
        // This call resolves to the abstract overload because error is typed ApiException, not
        // Throwable.
        onError(error);
    }

    protected abstract void onError(ApiException e);
}
