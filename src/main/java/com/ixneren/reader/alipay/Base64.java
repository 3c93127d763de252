package com.ixneren.reader.alipay;

/**
 * Base64 as SignUtils uses it: the key in, the signature out, on one line.
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] decode(String data) {
        // DEFAULT accepts input that contains line breaks.
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        // NO_WRAP keeps the output on one line, without a break every 76 characters.
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
