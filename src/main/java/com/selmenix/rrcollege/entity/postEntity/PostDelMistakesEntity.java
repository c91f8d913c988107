/*
 * Request body with token, user uuid and a question_Id, matching PostQuestionId field for field
 * but declared as a separate type.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostDelMistakesEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private int question_Id;

    public PostDelMistakesEntity(String token, String user_Uuid, int question_Id) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.question_Id = question_Id;
    }
}
