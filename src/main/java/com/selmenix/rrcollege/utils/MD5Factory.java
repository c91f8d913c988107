/*
 * Hashes the UTF-8 bytes of the input with MD5 and returns the digest as hex text; a null input
 * throws NullPointerException.
 */
package com.selmenix.rrcollege.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密，返回32位小写十六进制
 */
public class MD5Factory {

    public static String encoding(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking makes the byte unsigned and %02x pads it to two digits, so -1 becomes
                // "ff" and 10 becomes "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
