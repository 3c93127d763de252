package com.ixneren.reader.model;

/**
 * 到发送注册短信接口
 */

public class RegistSmsData extends BaseBean {

}
