/*
 * Request body with token, user uuid and a question_Type int, all assigned once in the constructor
 * and never read within the class.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostFindMistakesEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private int question_Type;

    public PostFindMistakesEntity(String token, String user_Uuid, int question_Type) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.question_Type = question_Type;
    }
}
