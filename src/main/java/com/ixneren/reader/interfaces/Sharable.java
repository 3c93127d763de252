package com.ixneren.reader.interfaces;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Something that can be shared: what ShareHelper sends to each platform.
 */
public interface Sharable {

    /**
     * Every getter takes the target platform, so content may differ per platform.
     */
    String getSharedThumb(SHARE_MEDIA platform);

    String getShareTitle(SHARE_MEDIA platform);

    String getShareContent(SHARE_MEDIA platform);

    String getShareUrl(SHARE_MEDIA platform);
}
