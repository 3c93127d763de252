/*
 * A Handler that holds its target only through a WeakReference and forwards each message, with
 * that target, to a callback while the target is still reachable.
 */
package com.ixneren.reader.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler内存泄露解决方案：
 * Handler允许我们发送延时消息，如果在延时期间用户关闭了Activity，那么该Activity会泄露。
 * 这个泄露会一直保持到消息被处理。需要使用静态handler类组织泄露的方式来处理。
 */
public class WeakRefHandler<T> extends Handler {
    private final WeakReference<T> mWeakReference;
    private final HandlerCallback<T> callback;

    public WeakRefHandler(T ref, HandlerCallback callback) {
        this.mWeakReference = new WeakReference<>(ref);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the target has been collected, messages are dropped instead of delivered.
        if (this.mWeakReference.get() != null) {
            callback.handleMessageByRef(this.mWeakReference.get(), msg);
        }
    }

    public interface HandlerCallback<T> {
        void handleMessageByRef(T ref, Message msg);
    }
}
