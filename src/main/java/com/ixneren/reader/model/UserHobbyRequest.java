package com.ixneren.reader.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's reading preferences: the categories of each site (one inner list per site), with the
 * chosen ones marked.
 */
public class UserHobbyRequest extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int is_hoby;//1-已设置偏好
        public List<List<ChannelBean>> channel;

        public static class ChannelBean {
            public String site_name;
            public int category_2;
            public String category_name_2;
            /**
             * The JSON key stays status whatever the Java field is called; the annotation, not the
             * field name, must match the server.
             */
            @SerializedName("status")
            public int statusX;//1-已选
        }
    }
}
