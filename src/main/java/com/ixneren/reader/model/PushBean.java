package com.ixneren.reader.model;

import java.io.Serializable;

public class PushBean implements Serializable {

    public K17DataBean k17_data;

    /**
     * Must be Serializable too, or serialising a PushBean throws NotSerializableException.
     */
    public static class K17DataBean implements Serializable {
        public String pushTaskId;
        /** What the opened push shows, as the app's routers read it. */
        public String target;
    }
}
