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
     * ApiCodeException shows its own message; every other error shows a general failure message.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiCodeException) {
            String msg = e.getMessage();
            MessageUtils.showToastForCurrentActivity(msg);
        } else {
            MessageUtils.showToastForCurrentActivity("支付请求失败，请稍后重试");
        }
    }
}
