/*
 * Request body with an exampleI_Type and the user's token and uuid; the type comes first here,
 * while PostAllQuestionEntity holds the same fields with the type last.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostFindExampleV1Entity extends BaseEntity {

    private int exampleI_Type;
    private String token;
    private String user_Uuid;

    public PostFindExampleV1Entity(int exampleI_Type, String token, String user_Uuid) {
        this.exampleI_Type = exampleI_Type;
        this.token = token;
        this.user_Uuid = user_Uuid;
    }
}
