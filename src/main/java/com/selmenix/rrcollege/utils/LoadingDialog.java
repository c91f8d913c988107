/*
 * The returned dialog is already showing, and the caller must dismiss it. The back key cancels it,
 * but touches outside it do not.
 */
package com.selmenix.rrcollege.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框，创建后即显示
 */
public class LoadingDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
