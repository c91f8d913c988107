/*
 * isCellphone accepts exactly 11 digits whose first digit is 1 and whose second is 3 to 9, and it
 * returns false for null.
 */
package com.selmenix.rrcollege.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class Check {

    private static final Pattern CELLPHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号码
     */
    public static boolean isCellphone(String phone) {
        return phone != null && CELLPHONE.matcher(phone).matches();
    }
}
