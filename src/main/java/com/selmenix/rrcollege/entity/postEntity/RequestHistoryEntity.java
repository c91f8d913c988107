/*
 * Request body with token, user uuid, an exampleE_Status value and the paging values page and
 * size; like PostMockHistoryEntity, it takes page before size and checks neither.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class RequestHistoryEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private int exampleE_Status;
    private int page;
    private int size;

    public RequestHistoryEntity(String token, String user_Uuid, int exampleE_Status, int page, int size) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.exampleE_Status = exampleE_Status;
        this.page = page;
        this.size = size;
    }
}
