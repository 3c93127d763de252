/*
 * Plain public fields and no methods; sns_type is the only int, every other field a String.
 */
package com.ixneren.reader.model;

/**
 * Request body of a third-party (SNS) login.
 */
public class SnsLoginModel {

    public String app_key;
    public String union_id;
    public String open_id;
    public String open_token;
    public int sns_type;
    public String nick_name;
    public String avatar;
    public String gender;
    public String channel;
    public String merchant;
    public String device_flag;
}
