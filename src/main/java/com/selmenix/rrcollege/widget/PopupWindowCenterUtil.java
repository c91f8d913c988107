/*
 * Wraps a focusable PopupWindow that is shown over a parent view and closes on an outside touch or
 * the back key. The constructor builds the window once, and subclasses change only where
 * showPopupWindow places it. Whenever the window closes, the dismiss callback first sets the
 * activity window back to fully opaque and then notifies the optional listener. A caller that dims
 * the screen with backgroundAlpha before showing the popup therefore gets the screen restored
 * automatically.
 */
package com.selmenix.rrcollege.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.selmenix.rrcollege.listener.DismissListener;

/**
 * 屏幕中间弹出的PopupWindow，点击外部或返回键关闭，关闭时恢复背景
 */
public class PopupWindowCenterUtil {

    protected final Activity activity;
    protected final View parent;
    protected final PopupWindow popupWindow;
    /**
     * Null until setDismissListener is called, which is why the dismiss callback checks it first.
     */
    private DismissListener dismissListener;

    public PopupWindowCenterUtil(Activity activity, View contentView, View parent) {
        this(activity, contentView, parent, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected PopupWindowCenterUtil(Activity activity, View contentView, View parent, int width) {
        this.activity = activity;
        this.parent = parent;
        // Height always wraps the content; only the width varies, and subclasses pass it in.
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (dismissListener != null) {
                    dismissListener.dismiss();
                }
            }
        });
    }

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float alpha) {
        // This changes the alpha of the whole activity window, not of the popup; 1f means opaque,
        // which is the value the dismiss callback restores.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void showPopupWindow() {
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
