/*
 * Helper that treats null, empty and whitespace-only strings alike.
 */
package com.selmenix.rrcollege.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null、空串或只有空白时为true
     */
    public static boolean isEmptys(String s) {
        return s == null || s.trim().length() == 0;
    }
}
