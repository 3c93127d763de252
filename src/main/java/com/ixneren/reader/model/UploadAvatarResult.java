/*
 * Extends BaseBean with a data object holding nick_name, gender, channel, uid and an image id and
 * URL.
 */
package com.ixneren.reader.model;

public class UploadAvatarResult extends BaseBean {



    public DataBean data;


    public static class DataBean {

        public String nick_name;
        public String gender;
        public String channel;
        public int img_id;
        public String uid;
        public String img_url;
    }
}
