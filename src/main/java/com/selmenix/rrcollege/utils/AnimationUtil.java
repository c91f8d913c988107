package com.selmenix.rrcollege.utils;

import android.app.Activity;

/**
 * Activity切换动画
 */
public class AnimationUtil {

    /**
     * 新界面从右侧进入
     */
    public static void setAnimationOfRight(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    /**
     * 关闭界面，上一界面从左侧进入
     */
    public static void setAnimationOfLeft(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
