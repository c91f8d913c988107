/*
 * Holds a user UUID and a password value without a token, both assigned once by the constructor.
 */
package com.selmenix.rrcollege.entity.postEntity.UpdateUserInfo;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostUpdateUserPwdEntity extends BaseEntity {
    private String user_Uuid;
    private String user_Pwd;
    public PostUpdateUserPwdEntity(String user_Uuid, String user_Pwd) {
        this.user_Uuid = user_Uuid;
        this.user_Pwd = user_Pwd;
    }
}
