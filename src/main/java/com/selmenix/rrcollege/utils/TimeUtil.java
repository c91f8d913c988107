/*
 * Formats Unix timestamps given in seconds as date text in the device's default time zone; the
 * seconds are multiplied by 1000 because Date takes milliseconds.
 */
package com.selmenix.rrcollege.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳(秒)转日期
 */
public class TimeUtil {

    public static String stampToDate(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    public static String stampToDateYearMonthDay(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
