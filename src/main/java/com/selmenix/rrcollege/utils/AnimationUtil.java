/*
 * Wraps overridePendingTransition with two slide pairs, meant to be called right after
 * startActivity or finish. The forward pair uses the app's own animations, the backward pair the
 * platform's.
 */
package com.selmenix.rrcollege.utils;

import android.app.Activity;

import com.selmenix.rrcollege.R;

/**
 * Activity切换动画
 */
public class AnimationUtil {

    /**
     * 新界面从右侧进入，原界面向左移出
     */
    public static void setAnimationOfRight(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * 关闭界面向右移出，上一界面从左侧进入
     */
    public static void setAnimationOfLeft(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
