/*
 * Response for one message whose data, MyMessageDetail, also implements Sharable, so a message can
 * be shared using its own title, content and url.
 */
package com.ixneren.reader.model;

import com.ixneren.reader.interfaces.Sharable;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyMessageDetailResult extends BaseBean {

    /**
     * "id" : 3,
     * "uid" : "2000000000",
     * "type" : "系统消息",
     * "title" : "系统消息",
     * "content" : "系统消息",
     * "url" : "系统消息",
     * "created_at" : "2016-03-01 11:12:34"
     */

    public MyMessageDetail data;



    public static class MyMessageDetail implements Sharable{
        public String id;
        public String uid;
        public String type;
        public String title;
        public String content;
        public String url;
        public String created_at;

        /**
         * The thumbnail and the share link both come from url, and none of the getters look at the
         * platform argument.
         */
        @Override
        public String getSharedThumb(SHARE_MEDIA platform) {
            return url;
        }

        @Override
        public String getShareTitle(SHARE_MEDIA platform) {
            return title;
        }

        @Override
        public String getShareContent(SHARE_MEDIA platform) {
            return content;
        }

        @Override
        public String getShareUrl(SHARE_MEDIA shareMedia) {
            return url;
        }

    }
}
