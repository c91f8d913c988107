/*
 * Request body asking for one page of records for the given token and uuid; unlike
 * PostMockHistoryEntity, it sends no page size.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

/**
 * 预约记录请求实体
 */

public class PostAppointRecordEntity extends BaseEntity {

    private String token;
    private String user_Uuid;
    private int page;

    public PostAppointRecordEntity(String token, String user_Uuid, int page) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.page = page;
    }

}
