/*
 * Encrypts and decrypts whole byte arrays with AES. Both public calls go through run, which builds
 * a new Cipher each time, so no cipher state is shared between calls.
 */
package com.ixneren.reader.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the cached chapter files: AES/ECB/PKCS5Padding with the UTF-8 bytes of the given key
 * (16, 24 or 32 bytes).
 */
public class AesUtils {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AesUtils() {
    }

    public static byte[] encrypt(byte[] data, String key) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, String key) throws Exception {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key is used as its raw UTF-8 bytes, so a key whose byte length is not 16, 24 or 32
        // makes init throw, and that exception reaches the caller.
        cipher.init(mode, new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "AES"));
        // On decrypt, a wrong key or input that is not a whole number of blocks makes doFinal
        // throw instead of returning bytes.
        return cipher.doFinal(data);
    }
}
