/*
 * Request body for a multi-choice answer: the user's token and uuid, the question type and id, the
 * example id and status, and a list of per-option AnswerExamples.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

import java.util.List;

/**
 * 多选题回答情况
 */
public class MutilAnswerEntity extends BaseEntity {

    private String token;
    private String user_Uuid;
    private int question_Type;
    private int example_Id;
    private int example_Status;
    /**
     * Holds the caller's list reference, so later changes to that list show up here.
     */
    private List<AnswerExamples> examples;
    private int question_Id;

    public MutilAnswerEntity(String token, String user_Uuid, int question_Type, int example_Id, int example_Status, List<AnswerExamples> examples, int question_Id) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.question_Type = question_Type;
        this.example_Id = example_Id;
        this.example_Status = example_Status;
        this.examples = examples;
        this.question_Id = question_Id;
    }
}
