/*
 * Records how one option was answered: an id, a status and an is_True flag, all set by the
 * constructor.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

/**
 * 选项回答情况
 */
public class AnswerExamples extends BaseEntity {
    /**
     * Has no getter and no method here reads it, so it is reachable only by reflective access.
     */
    private int answer_Id;
    private int answer_Status;

    public int getAnswer_Status() {
        return answer_Status;
    }

    private int is_True;

    public AnswerExamples(int answer_Id, int answer_Status, int is_True) {
        this.answer_Id = answer_Id;
        this.answer_Status = answer_Status;
        this.is_True = is_True;
    }

    public int getIs_True() {
        return is_True;
    }

    public void setIs_True(int is_True) {
        this.is_True = is_True;
    }
}
