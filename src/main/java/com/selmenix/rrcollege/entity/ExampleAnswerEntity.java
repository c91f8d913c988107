/*
 * Holds one answer option: its text, its id, the id of the question it belongs to, a status, an
 * update time and an is_True flag. All fields are plain values with getters and setters.
 * ExampleEntity keeps a list of these in answers.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class ExampleAnswerEntity extends BaseEntity {

    /**
     * answer_Content : 选项A
     * answer_Id : 1
     * answer_QuestionId : 1
     * answer_Status : 1
     * answer_UpdateTime : 1559716291
     */

    private String answer_Content;
    /**
     * In the samples, each option's answer_QuestionId equals the question_Id of the ExampleEntity
     * that lists it.
     */
    private int answer_Id;
    private int answer_QuestionId;
    private int answer_Status;
    /**
     * is_True is absent from the sample above. As an int it reads 0 until setIs_True is called, so
     * an unset flag looks the same as an explicit 0.
     */
    private int is_True;
    /**
     * answer_UpdateTime is a long, unlike the int ids and status.
     */
    private long answer_UpdateTime;

    public int getIs_True() {
        return is_True;
    }

    public void setIs_True(int is_True) {
        this.is_True = is_True;
    }

    public String getAnswer_Content() {
        return answer_Content;
    }

    public void setAnswer_Content(String answer_Content) {
        this.answer_Content = answer_Content;
    }

    public int getAnswer_Id() {
        return answer_Id;
    }

    public void setAnswer_Id(int answer_Id) {
        this.answer_Id = answer_Id;
    }

    public int getAnswer_QuestionId() {
        return answer_QuestionId;
    }

    public void setAnswer_QuestionId(int answer_QuestionId) {
        this.answer_QuestionId = answer_QuestionId;
    }

    public int getAnswer_Status() {
        return answer_Status;
    }

    public void setAnswer_Status(int answer_Status) {
        this.answer_Status = answer_Status;
    }

    public long getAnswer_UpdateTime() {
        return answer_UpdateTime;
    }

    public void setAnswer_UpdateTime(long answer_UpdateTime) {
        this.answer_UpdateTime = answer_UpdateTime;
    }
}
