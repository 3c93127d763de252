package com.ixneren.reader.observer;

import com.ixneren.reader.gson.ApiCodeException;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.utils.MessageUtils;

import rx.Subscriber;

/**
 * 支付接口统一错误处理
 */
public abstract class MyPayObserver<T extends BaseBean> extends Subscriber<T> {

    /**
     * Only ApiCodeException shows a message; every other error is dropped without notice.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiCodeException) {
            String msg = e.getMessage();
            MessageUtils.showToastForCurrentActivity(msg);
        }
    }
}
