package com.ixneren.reader.model;

public class DanmakuResult extends BaseBean {
}
