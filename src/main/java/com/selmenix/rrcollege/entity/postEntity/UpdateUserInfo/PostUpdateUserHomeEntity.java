/*
 * Holds a token, a user UUID and a user_CensusReg value, each assigned by the constructor and not
 * changed by any code here.
 */
package com.selmenix.rrcollege.entity.postEntity.UpdateUserInfo;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostUpdateUserHomeEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private String user_CensusReg;

    public PostUpdateUserHomeEntity(String token, String user_Uuid, String user_CensusReg) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.user_CensusReg = user_CensusReg;
    }
}
