/*
 * Holds a token, a user UUID and a user_QQ value, all set once by the constructor and not changed
 * here.
 */
package com.selmenix.rrcollege.entity.postEntity.UpdateUserInfo;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostUpdateUserQQEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private String user_QQ;

    public PostUpdateUserQQEntity(String token, String user_Uuid, String user_QQ) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.user_QQ = user_QQ;
    }
}
