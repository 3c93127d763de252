/*
 * Turns any error from a request into an ApiException with a code and a user message by testing
 * its type in a fixed order. ApiCodeException is tested first, so it keeps its own code even if it
 * subclasses one of the later types; anything matching none falls to UNKNOWN.
 */
package com.ixneren.reader.exception;

import com.google.gson.JsonParseException;
import com.ixneren.reader.gson.ApiCodeException;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 把请求中的各种错误转换成 ApiException
 */
public class ExceptionEngine {

    public static final int UNKNOWN = 1000; // 未知错误
    public static final int PARSE_ERROR = 1001; // 解析错误
    public static final int NETWORK_ERROR = 1002; // 网络错误
    public static final int HTTP_ERROR = 1003; // 协议错误

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof ApiCodeException) { // 服务器返回的错误
            ApiCodeException codeException = (ApiCodeException) e;
            // Keeps the code and message carried by the exception instead of one of the constants
            // above.
            ex = new ApiException(codeException, codeException.getErrorCode());
            ex.setDisplayMessage(codeException.getMessage());
        } else if (e instanceof HttpException) {
            ex = new ApiException(e, HTTP_ERROR);
            // The HTTP status goes into the message, so a 404 reply reads 网络错误(404) while the code
            // stays HTTP_ERROR.
            ex.setDisplayMessage("网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.setDisplayMessage("解析错误");
        } else if (e instanceof IOException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setDisplayMessage("连接失败，请检查网络");
        } else {
            ex = new ApiException(e, UNKNOWN);
            ex.setDisplayMessage("未知错误");
        }
        return ex;
    }
}
