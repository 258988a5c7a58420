/*
 * Hashes text to a lower-case hex MD5 string of 32 characters; the only checked failure is wrapped
 * as an unchecked exception.
 */
package com.pelvenix.operation.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * String helpers.
 */
public class StringUtils {
    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String stringToMD5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Masking makes negative bytes print as two hex digits, e.g. byte -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform requires every implementation to provide MD5, so this is not
            // expected in practice.
            throw new IllegalStateException(e);
        }
    }
}
