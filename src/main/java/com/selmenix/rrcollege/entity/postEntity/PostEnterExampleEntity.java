/*
 * Request body with token, user uuid, an exampleE_Detail string and an exampleE_Type int; the
 * detail string is stored as given, so null passes through unchanged.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostEnterExampleEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private String exampleE_Detail;
    private int exampleE_Type;

    public PostEnterExampleEntity(String token, String user_Uuid, String exampleE_Detail, int exampleE_Type) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.exampleE_Detail = exampleE_Detail;
        this.exampleE_Type = exampleE_Type;
    }
}
