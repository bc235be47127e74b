/*
 * Treats null, zero-length and the literal text "null" as empty.
 */
package com.sytaren.youmo.utils;

/** String checks. */
public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }
}
