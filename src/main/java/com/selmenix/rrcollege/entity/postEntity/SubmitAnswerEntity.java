/*
 * Carries token, user uuid, question type and id, example id and status, and a single answer_Id,
 * where MutilAnswerEntity carries a list of AnswerExamples.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class SubmitAnswerEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private int question_Type;
    private int example_Id;
    private int answer_Id;
    private int example_Status;
    private int question_Id;

    /**
     * Takes five int parameters in a row, so callers must keep the order question type, example
     * id, answer id, example status, question id.
     */
    public SubmitAnswerEntity(String token, String user_Uuid, int question_Type, int example_Id, int answer_Id, int example_Status, int question_Id) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.question_Type = question_Type;
        this.example_Id = example_Id;
        this.answer_Id = answer_Id;
        this.example_Status = example_Status;
        this.question_Id = question_Id;
    }
}
