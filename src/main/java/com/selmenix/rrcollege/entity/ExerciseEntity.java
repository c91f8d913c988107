/*
 * One row on the practice home screen: a question type title, a star rating and a progress text
 * shown as given.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

/**
 * 练习首页的一行：题型、星级、完成进度
 */
public class ExerciseEntity extends BaseEntity {

    private String title;
    /**
     * A float rather than an int, so fractional ratings such as 2.5 can be stored.
     */
    private float starNum;
    private String progress;

    public ExerciseEntity(String title, float starNum, String progress) {
        this.title = title;
        this.starNum = starNum;
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getStarNum() {
        return starNum;
    }

    public void setStarNum(float starNum) {
        this.starNum = starNum;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
