/*
 * Request body with one question_Id for the user given by token and uuid; the id is the first
 * constructor argument, unlike in PostQuestionId.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostIsCollectEntity extends BaseEntity {

    private int question_Id;
    private String token;
    private String user_Uuid;

    public PostIsCollectEntity(int question_Id, String token, String user_Uuid) {
        this.question_Id = question_Id;
        this.token = token;
        this.user_Uuid = user_Uuid;
    }
}
