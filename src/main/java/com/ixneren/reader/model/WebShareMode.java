/*
 * Share payload for the Sharable interface. Every getter returns one stored field whatever
 * SHARE_MEDIA platform is passed, and Serializable lets the whole object be passed along as one
 * value.
 */
package com.ixneren.reader.model;

import com.ixneren.reader.interfaces.Sharable;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;

public class WebShareMode implements Sharable, Serializable {
    public String shareicon;
    public String sharetitle;
    public String sharecontent;
    public String shareUrl;
    public String share;
    public String shareTips;

    public WebShareMode() {

    }

    @Override
    public String getSharedThumb(SHARE_MEDIA platform) {
        return shareicon;
    }

    @Override
    public String getShareTitle(SHARE_MEDIA platform) {
        return sharetitle;
    }

    @Override
    public String getShareContent(SHARE_MEDIA platform) {
        return sharecontent;
    }

    @Override
    public String getShareUrl(SHARE_MEDIA platform) {
        return shareUrl;
    }
}
