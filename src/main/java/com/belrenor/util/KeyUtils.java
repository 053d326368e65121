/*
 * Builds keys by joining two strings; a null part shows up as the text "null".
 */
package com.belrenor.util;

public final class KeyUtils {

    // Plain concatenation, the same key findAd builds with +
    public static String join(String first, String second) {
        return first + second;
    }
}
