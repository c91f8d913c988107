/*
 * Reads the day/night mode from the preferences on every call instead of caching it, so a saved
 * change is seen at once. The singleton keeps no state and ignores the context passed to
 * getIntence.
 */
package com.selmenix.rrcollege.utils;

import android.content.Context;

import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.config.SharedPreTag;

/**
 * 日间/夜间模式，保存在RENRENSP的STATE中，每次都重新读取
 */
public class DayAndNightUtil {

    private static DayAndNightUtil instance;

    public static DayAndNightUtil getIntence(Context context) {
        if (instance == null) {
            instance = new DayAndNightUtil();
        }
        return instance;
    }

    /**
     * 1日间(默认)，2夜间
     */
    public int getState(Context context) {
        return context.getSharedPreferences(SharedPreTag.RENRENSP, Context.MODE_PRIVATE)
                .getInt(SharedPreTag.STATE, FlagCode.DAYSTATE);
    }

    /**
     * Any stored value other than NIGHTSTATE, including a missing one, counts as day.
     */
    public boolean isDayState(Context context) {
        return getState(context) != FlagCode.NIGHTSTATE;
    }
}
