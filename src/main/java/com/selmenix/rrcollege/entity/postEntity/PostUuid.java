/*
 * The smallest request body here, holding just the token and user uuid, with no accessors.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostUuid extends BaseEntity {
    private String token;
    private String user_Uuid;

    public PostUuid(String token, String user_Uuid) {
        this.token = token;
        this.user_Uuid = user_Uuid;
    }
}
