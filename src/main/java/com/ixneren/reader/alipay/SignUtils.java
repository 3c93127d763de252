/*
 * Signs a string with an RSA private key and returns the signature as Base64 text: sign decodes
 * the key, picks SHA1WithRSA or SHA256WithRSA through getAlgorithms, and returns null if any step
 * fails.
 */
package com.ixneren.reader.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 签名算法工具类
 */

public class SignUtils {

    private static final String ALGORITHM = "RSA";

    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    private static final String SIGN_SHA256RSA_ALGORITHMS = "SHA256WithRSA";

    private static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * true selects SHA256WithRSA (RSA2), false selects SHA1WithRSA.
     */
    private static String getAlgorithms(boolean rsa2) {
        return rsa2 ? SIGN_SHA256RSA_ALGORITHMS : SIGN_ALGORITHMS;
    }

    public static String sign(String content, String privateKey, boolean rsa2) {
        // Stays null if any step throws, so callers get null instead of an exception.
        String signature = null;
        try {
            // The key must be Base64 text of a PKCS#8-encoded RSA private key; any other input
            // makes decoding or generatePrivate throw.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            PrivateKey priKey = keyFactory.generatePrivate(keySpec);
            Signature sigstature = Signature.getInstance(getAlgorithms(rsa2));
            sigstature.initSign(priKey);
            // Content is signed as UTF-8 bytes, so the verifying side must use the same encoding.
            sigstature.update(content.getBytes(DEFAULT_CHARSET));
            byte[] signed = sigstature.sign();
            signature = Base64.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }
}
