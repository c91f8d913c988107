/*
 * Holds a token, a user UUID and an email value, all set once by the constructor and not changed
 * by any code here.
 */
package com.selmenix.rrcollege.entity.postEntity.UpdateUserInfo;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostUpdateUserEmailEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private String user_Email;

    public PostUpdateUserEmailEntity(String token, String user_Uuid, String user_Email) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.user_Email = user_Email;
    }
}
