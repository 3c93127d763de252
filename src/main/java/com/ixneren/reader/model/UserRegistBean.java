/*
 * Plain field holder for a request carrying mobile, password, auth_code and app, device, merchant
 * and cps values.
 */
package com.ixneren.reader.model;

public class UserRegistBean {



    public String mobile;
    public String password;
    public String auth_code;
    public int nick_name_auto;
    public String device_flag;
    public String app_key;
    public String merchant;
    public int _filter_data;
    public String cps;
}
