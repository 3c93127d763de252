/*
 * Common envelope that response classes here extend: token, time, status and paging counters. It
 * is Serializable, so subclasses are too.
 */
package com.ixneren.reader.model;

import java.io.Serializable;

/**
 * 服务器返回的bean需要继承这个类
 */

public class BaseBean implements Serializable{

    public String token;
    public long time;
    public ResultState status;
    public String test_at;

    public int num; //通用接口中返回数据数量
    public int total_page;//通用接口中返回总页数
    public int total_num;//通用接口中返回数据总数量
    public int cur_page;//通用接口中返回当前页码

    /**
     * False when status is null or its code is 0. For example, a code of 10012 returns true.
     */
    public boolean isCodeInvalid() {
        return status != null && status.code != 0;
    }

    public class ResultState implements Serializable {

        public int code; //错误码
        public String msg; //错误描述
    }
}
