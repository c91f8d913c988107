/*
 * Holds a user UUID and a user_CensusReg value, with no token, both assigned once by the
 * constructor and not changed here.
 */
package com.selmenix.rrcollege.entity.postEntity.UpdateUserInfo;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostUpdateUserHouseHoldRegEntity extends BaseEntity {
    private String user_Uuid;
    private String user_CensusReg;

    public PostUpdateUserHouseHoldRegEntity(String user_Uuid, String user_CensusReg) {
        this.user_Uuid = user_Uuid;
        this.user_CensusReg = user_CensusReg;
    }
}
