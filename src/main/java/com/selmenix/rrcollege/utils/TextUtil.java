/*
 * Builds a question title as one spannable: a blue single or multiple choice label followed by the
 * question text, colored for day or night.
 */
package com.selmenix.rrcollege.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.selmenix.rrcollege.R;

/**
 * 题目标题样式：题型前缀为蓝色，题干按日夜间着色
 */
public class TextUtil {

    /**
     * @param questionType 1单选 0多选
     * @param state        1日间，其他为夜间
     */
    public static SpannableStringBuilder getTextStyle(int questionType, int state, String stem, Context context) {
        String prefix = questionType == 1 ? "(单选题) " : "(多选题) ";
        SpannableStringBuilder style = new SpannableStringBuilder(prefix + stem);
        // Both prefixes are six characters long. The first five, the bracketed label, turn blue,
        // and the space at index 5 takes the stem's color.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_normal)), 0, 5,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Only state 1 gets the day color; every other value gets the night one.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(state == 1 ? R.color.black_text
                : R.color.black_text_assist)), 5, style.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }
}
