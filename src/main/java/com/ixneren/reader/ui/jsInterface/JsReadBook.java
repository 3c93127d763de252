/*
 * Forwards calls from page script to the native side. Each @JavascriptInterface method runs on the
 * WebView's bridge thread, not the main thread, and posts a Message with a fixed code to the
 * Handler given at construction, so the work happens on that Handler's thread. The codes are 101
 * to 108, and obj carries the book JSON or URL string where the call has one. The one-argument
 * overloads ignore their argument and call the no-argument form, so script may use either.
 * refreshUserInfo is the one call that skips the Handler and posts an event on the default
 * EventBus.
 */
package com.ixneren.reader.ui.jsInterface;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.ixneren.reader.support.RefreshUserInfoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WebView -> 原生 交互接口
 */
public class JsReadBook {
    /**
     * Target of every message this bridge sends; it must be non-null because each message-sending
     * method calls obtainMessage on it.
     */
    private Handler handler;

    public JsReadBook(Handler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void openBookDetail(String bookJsonStr) {
        // obtainMessage makes this Handler the message's target, so sendToTarget queues the
        // message on that Handler's looper; the JSON string is passed through unparsed.
        Message msg = handler.obtainMessage();
        msg.what = 101;
        msg.obj = bookJsonStr;
        msg.sendToTarget();
    }

    @JavascriptInterface
    public void goToRecharge() {
        Message msg = handler.obtainMessage();
        msg.what = 106;
        msg.sendToTarget();
    }

    @JavascriptInterface
    public void openTarget(String url) {
        Message msg = handler.obtainMessage();
        msg.what = 107;
        msg.obj = url;
        msg.sendToTarget();
    }

    @JavascriptInterface
    public void openBookDetailForTask(String bookJsonStr) {
        Message msg = handler.obtainMessage();
        msg.what = 104;
        msg.obj = bookJsonStr;
        msg.sendToTarget();
    }

    @JavascriptInterface
    public void goToBookStore() {
        Message msg = handler.obtainMessage();
        msg.what = 102;
        msg.sendToTarget();
    }

    @JavascriptInterface
    public void goToBookStore(String arg) {
        goToBookStore();
    }

    @JavascriptInterface
    public void goToLogin() {
        Message msg = handler.obtainMessage();
        msg.what = 103;
        msg.sendToTarget();
    }

    @JavascriptInterface
    public void goToLogin(String arg) {
        goToLogin();
    }

    @JavascriptInterface
    public void refreshUserInfo(String arg) {
        refreshUserInfo();
    }

    @JavascriptInterface
    public void refreshUserInfo() {
        // Goes straight to EventBus instead of through the Handler, so no message code is involved
        // and any registered subscriber receives the event.
        EventBus.getDefault().post(new RefreshUserInfoEvent());
    }

    @JavascriptInterface
    public void goToMyKits(String arg) {
        goToMyKits();
    }

    @JavascriptInterface
    public void goToMyKits() {
        Message msg = handler.obtainMessage();
        msg.what = 105;
        msg.sendToTarget();
    }

    @JavascriptInterface
    public void refresh(){
        Message msg = handler.obtainMessage();
        msg.what = 108;
        msg.sendToTarget();
    }

}
