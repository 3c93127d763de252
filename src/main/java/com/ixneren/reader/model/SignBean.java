package com.ixneren.reader.model;

/**
 * Request body of a daily sign-in.
 */
public class SignBean {

    /**
     * Field names are the body's keys, so renaming one changes the request.
     */
    public String access_token;
    public String app_key;
}
