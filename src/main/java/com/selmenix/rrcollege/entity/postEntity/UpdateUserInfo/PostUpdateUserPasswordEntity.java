/*
 * Holds a token, a user UUID and a password value, all three assigned once by the constructor and
 * not changed here.
 */
package com.selmenix.rrcollege.entity.postEntity.UpdateUserInfo;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostUpdateUserPasswordEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private String user_Pwd;

    public PostUpdateUserPasswordEntity(String token, String user_Uuid, String user_Pwd) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.user_Pwd = user_Pwd;
    }
}
