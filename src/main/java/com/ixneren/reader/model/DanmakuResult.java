package com.ixneren.reader.model;

import com.ixneren.reader.danmaku.model.roomModel.DanmakuEntity;

import java.util.List;

/**
 * The danmaku that the reader's danmaku views show: each with its text, type (1 a horn with an
 * avatar, else plain), the user and the book it names.
 */
public class DanmakuResult extends BaseBean {
    /**
     * Null when the reply has no data.
     */
    public List<DanmakuEntity> data;
}
