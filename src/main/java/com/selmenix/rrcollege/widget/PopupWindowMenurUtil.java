/*
 * A menu popup that keeps the centred popup's wrap-content width and dismiss handling, but is
 * shown as a drop-down directly below the anchor view.
 */
package com.selmenix.rrcollege.widget;

import android.app.Activity;
import android.view.View;

/**
 * 右上角"更多"按钮下方弹出的菜单
 */
public class PopupWindowMenurUtil extends PopupWindowCenterUtil {

    public PopupWindowMenurUtil(Activity activity, View contentView, View anchor) {
        super(activity, contentView, anchor);
    }

    @Override
    public void showPopupWindow() {
        popupWindow.showAsDropDown(parent);
    }
}
