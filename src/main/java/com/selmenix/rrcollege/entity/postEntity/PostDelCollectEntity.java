/*
 * Request body naming one collection_Id for the user given by token and uuid; no accessor exists
 * to read the values back.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostDelCollectEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private int collection_Id;

    public PostDelCollectEntity(String token, String user_Uuid, int collection_Id) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.collection_Id = collection_Id;
    }
}
