/*
 * Holds one flag telling whether a question in the favorites browser is still favorited;
 * ArrayUtil.getCollectList creates one per item, all starting true.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

/**
 * 收藏浏览时每道题是否仍被收藏
 */
public class CollectCheckEntity extends BaseEntity {

    private boolean collect;

    public CollectCheckEntity(boolean collect) {
        this.collect = collect;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
