/*
 * Request body with token, user uuid and an exampleI_Type value; the fields are private, have no
 * getters and are written only by the constructor.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostAllQuestionEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private int exampleI_Type;

    public PostAllQuestionEntity(String token, String user_Uuid, int exampleI_Type) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.exampleI_Type = exampleI_Type;
    }
}
