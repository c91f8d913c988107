/*
 * Request body with token, user uuid and the paging values page and size; the constructor takes
 * page before size and checks neither value.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostMockHistoryEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private int page;
    private int size;

    public PostMockHistoryEntity(String token, String user_Uuid, int page, int size) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.page = page;
        this.size = size;
    }
}
