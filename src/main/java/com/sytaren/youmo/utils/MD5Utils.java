/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lower-case hex characters; encrypt16 keeps the
 * middle 16, indices 8 to 23.
 */
package com.sytaren.youmo.utils;

import java.security.MessageDigest;

/** MD5 digests as lower-case hex. */
public class MD5Utils {
    public static String encrypt(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                // Masking to 0–255 makes each byte exactly two hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt16(String s) {
        return encrypt(s).substring(8, 24);
    }
}
