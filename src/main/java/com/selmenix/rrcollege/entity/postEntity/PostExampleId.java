/*
 * Has the same three fields as PostExampleEntity, token, user uuid and exampleE_Id, in a separate
 * class with no accessors.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostExampleId extends BaseEntity {
    private String token;
    private String user_Uuid;
    private int exampleE_Id;

    public PostExampleId(String token, String user_Uuid, int exampleE_Id) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.exampleE_Id = exampleE_Id;
    }
}
