/*
 * Wraps the cause of a failed request with a numeric code and an optional text for the user, which
 * stays null until set.
 */
package com.ixneren.reader.exception;

/**
 * 统一的接口异常：错误码和给用户看的提示
 */
public class ApiException extends Exception {

    private int code;
    private String displayMessage;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
