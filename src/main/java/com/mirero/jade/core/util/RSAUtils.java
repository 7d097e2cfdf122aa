/*
 * Thin wrapper that passes the text, the server's public key and the charset name UTF-8 to RSAUtil
 * and returns its result; any failure there propagates as the declared Exception.
 */
package com.mirero.jade.core.util;

/**
 * Encrypts a password with the RSA public key the server hands out, for the pay-password and
 * payment requests.
 */
public final class RSAUtils {

    private RSAUtils() {
    }

    /**
     * @param data      plain text, encoded as UTF-8
     * @param publicKey Base64 X.509 public key from the server
     * @return the Base64 cipher text
     */
    public static String encryptWithPublicKey(String data, String publicKey) throws Exception {
        return RSAUtil.encryptByPublicKey(data, publicKey, "UTF-8");
    }
}
