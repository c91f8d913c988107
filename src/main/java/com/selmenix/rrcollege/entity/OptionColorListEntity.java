/*
 * Describes how one answer option of a mock exam question is drawn: a text color resource, a
 * background drawable resource and a selected flag. ArrayUtil builds four of these per question,
 * all starting unselected.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

/**
 * 模拟考试选项的颜色状态：文字颜色、背景资源、是否选中(1选中 0未选)
 */
public class OptionColorListEntity extends BaseEntity {

    /**
     * Holds a color resource id such as R.color.blue_normal, not a resolved color value.
     */
    private int textColor;
    private int bgColor;
    private int isSelect;

    public OptionColorListEntity(int textColor, int bgColor, int isSelect) {
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.isSelect = isSelect;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
