/*
 * Sets the status bar color on API 21 and later and does nothing on older versions.
 */
package com.selmenix.rrcollege.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 设置状态栏颜色，colorResId为颜色资源id
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // setStatusBarColor exists only from API 21, and the window must draw system bar
            // backgrounds for the color to show.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            // Any failure, such as an unknown color resource id, is printed and then ignored.
            e.printStackTrace();
        }
    }
}
