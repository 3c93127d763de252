/*
 * Signatures are the lowercase hex MD5 of the UTF-8 text made by joining the values with "_". That
 * is always 32 characters, or "" if hashing fails.
 */
package com.ixneren.reader.utils;

import java.security.MessageDigest;

/**
 * 请求签名：把参与签名的值按顺序拼接后取 MD5
 */
public class RequestSignUtils {

    /**
     * 阅读结束页请求的签名，由 uid、书号和类型算出
     */
    public static String sign(long uid, String bookId, int type) {
        // For example, uid 7, book "12" and type 1 hash the text "7_12_1".
        return md5(uid + "_" + bookId + "_" + type);
    }

    /**
     * 阅读章节数统计的 token，由 uid 和阅读章节数算出
     */
    public static String generateToken(long uid, long readCount) {
        return md5(uid + "_" + readCount);
    }

    private static String md5(String value) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask maps a negative byte into 0..255, so byte -1 prints as "ff" rather than
                // a sign-extended "ffffffff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
