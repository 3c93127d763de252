/*
 * Private fields with setters only and no getters, so values can be set but not read back.
 */
package com.ixneren.reader.model;

/**
 * Request body of an account login.
 */
public class LoginBean {

    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
