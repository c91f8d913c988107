/*
 * A variant of the centred popup that spans the full width and is shown docked to the bottom of
 * the parent's window. Its dismiss handling, which restores the window alpha, is inherited.
 */
package com.selmenix.rrcollege.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 屏幕底部弹出的PopupWindow，宽度占满屏幕
 */
public class PopupWindowBottomUtil extends PopupWindowCenterUtil {

    public PopupWindowBottomUtil(Activity activity, View contentView, View parent) {
        super(activity, contentView, parent, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void showPopupWindow() {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
