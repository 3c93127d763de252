/*
 * Unchecked exception that carries a numeric error code next to its message. The code can still be
 * replaced after construction, and isTokenExpried tests it against one fixed value.
 */
package com.ixneren.reader.gson;

/**
 * 服务异常处理
 */
public class ApiCodeException extends RuntimeException {
    private int mErrorCode;

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public ApiCodeException(int errorCode, String msg) {
        super(msg);
        mErrorCode = errorCode;
    }

    /**
     * True only when the stored code equals 10012 exactly; any other code, including 0, gives
     * false.
     */
    public boolean isTokenExpried() {
        return mErrorCode == 10012;
    }
}
