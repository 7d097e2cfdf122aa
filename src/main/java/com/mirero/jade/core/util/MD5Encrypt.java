/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 lower-case hex
 * digits.
 */
package com.mirero.jade.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest as lower-case hex text.
 */
public final class MD5Encrypt {

    private MD5Encrypt() {
    }

    /**
     * The 32-character lower-case hex MD5 of the UTF-8 bytes of text; null text gives null.
     */
    public static String MD5Encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first. The & 0xF mask undoes sign
                // extension, so byte 0xAB gives 'a' then 'b'.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
