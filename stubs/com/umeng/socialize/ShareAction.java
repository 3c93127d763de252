// Stand-in for Umeng share's ShareAction: nothing leaves the machine, a share ends in the listener's error callback.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    /**
     * These setters drop their argument, unlike Umeng's ShareAction, which shares it.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** No share service here: the result arrives on the main thread as an error. */
    public void share() {
        if (callback != null) {
            final SHARE_MEDIA media = platform;
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(media, new IllegalStateException("no share service for " + media)));
        }
    }
}
