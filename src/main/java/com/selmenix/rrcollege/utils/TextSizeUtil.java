/*
 * Maps the saved font size choice to a body text size, and saves a new choice while recoloring the
 * three choice buttons. The singleton keeps the application context from the latest getIntence
 * call, and getContentSize reads through it. getSize and setRadioState use the context passed to
 * them.
 */
package com.selmenix.rrcollege.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.SharedPreTag;

/**
 * 字体大小，1小 2中(默认) 3大，保存在RENRENSP的SIZE中
 */
public class TextSizeUtil {

    private static TextSizeUtil instance;
    private Context context;

    public static TextSizeUtil getIntence(Context context) {
        if (instance == null) {
            instance = new TextSizeUtil();
        }
        // Uses the application context, so the static instance does not hold on to a passed
        // activity.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public int getSize(Context context) {
        return context.getSharedPreferences(SharedPreTag.RENRENSP, Context.MODE_PRIVATE).getInt(SharedPreTag.SIZE, 2);
    }

    /**
     * 正文字号(sp)
     */
    public float getContentSize() {
        int size = getSize(context);
        // Example: 1 gives 14, 3 gives 18, and 2 or any other stored value gives 16.
        return size == 1 ? 14 : size == 3 ? 18 : 16;
    }

    /**
     * 保存选择的字号，并把选中的按钮标为蓝色
     */
    public static void setRadioState(RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, int size,
                                     Context context, SharedPreferences.Editor editor) {
        // The size is saved first, with commit(), so it is stored before the buttons are
        // recolored.
        editor.putInt(SharedPreTag.SIZE, size).commit();
        int blue = context.getResources().getColor(R.color.blue_tab);
        int white = context.getResources().getColor(R.color.white);
        // Exactly one button turns blue when size is 1 to 3; any other size leaves all three
        // white.
        radioOne.setTextColor(size == 1 ? blue : white);
        radioTwo.setTextColor(size == 2 ? blue : white);
        radioThree.setTextColor(size == 3 ? blue : white);
    }
}
