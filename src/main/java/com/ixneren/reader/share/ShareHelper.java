/*
 * Sends one share to a single platform through Umeng's ShareAction. share takes the text,
 * thumbnail, link and title for that platform from a Sharable, shortens long Sina Weibo text, and
 * registers a ShareResultListener that reports back through the listener stored here.
 */
package com.ixneren.reader.share;

import android.app.Activity;

import com.ixneren.reader.interfaces.Sharable;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/***
 * 分享助手
 * 用于调用相应平台的分享组件 执行相应的分享操作
 */
public class ShareHelper {
    private Activity activity;
    private SHARE_MEDIA[] platforms = null;
    /**
     * Package-visible so ShareResultListener can read it when a callback arrives; it may stay
     * null.
     */
    ShareDialog.OnShareResultListener resultListener;

    public static ShareHelper create(Activity activity, SHARE_MEDIA[] platforms) {
        ShareHelper helper = new ShareHelper();
        helper.activity = activity;
        helper.platforms = platforms;
        return helper;
    }

    public void setListener(ShareDialog.OnShareResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Holds a reference to this helper, so a listener set after construction is still used.
     */
    private UMShareListener umShareListener = new ShareResultListener(this);

    public void share(SHARE_MEDIA shareMeida, Sharable sharable) {

        UMImage umImage = new UMImage(activity, sharable.getSharedThumb(shareMeida));
        String content = sharable.getShareContent(shareMeida);

        // Sina text longer than 140 characters keeps its first 120 characters plus a two-character
        // ellipsis; for example, 200 characters become 122.
        if (shareMeida == SHARE_MEDIA.SINA) {
            int MAX_COUNT = 140;
            if (content.length() > MAX_COUNT) {
                String extraFilter = "……";
                content = content.substring(0, MAX_COUNT - 20) + extraFilter;
            }
        }

        ShareAction shareAction = new ShareAction(activity)
                .withText(content)
                .withMedia(umImage)
                .withTargetUrl(sharable.getShareUrl(shareMeida))
                .withTitle(sharable.getShareTitle(shareMeida))
                .setPlatform(shareMeida)
                .setCallback(umShareListener);
        shareAction.share();
    }
}
