package com.ixneren.reader.model;

import java.io.Serializable;

public class PushBean implements Serializable {

    public K17DataBean k17_data;

    public static class K17DataBean implements Serializable {
        public String pushTaskId;
    }
}
