/*
 * Turns Umeng share callbacks into toasts and into calls on the helper's OnShareResultListener.
 * The listener is read when the callback arrives, so it may be null or set after the helper was
 * built.
 */
package com.ixneren.reader.share;

import android.util.Log;

import com.ixneren.reader.utils.MessageUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final ShareHelper helper;

    ShareResultListener(ShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Log.d("plat", "platform" + platform);
        // The listener is notified before the success toast is shown.
        if (helper.resultListener != null)
            helper.resultListener.onShareSuccess(platform);

        MessageUtils.showToastForCurrentActivity("分享成功");

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        if (helper.resultListener != null)
            helper.resultListener.onShareFailure(platform);
        MessageUtils.showToastForCurrentActivity("分享失败");
        if (t != null) {
            Log.d("throw", "throw:" + t.getMessage());
        }
    }

    /**
     * A cancel triggers neither a listener call nor a toast.
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
