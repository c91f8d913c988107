/*
 * Request body with token, user uuid and a question_Id, the same fields as PostDelMistakesEntity
 * in a separate class.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostQuestionId extends BaseEntity {
    private String token;
    private String user_Uuid;
    private int question_Id;

    public PostQuestionId(String token, String user_Uuid, int question_Id) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.question_Id = question_Id;
    }
}
