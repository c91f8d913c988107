/*
 * One page of the favorites list: its page number and items. With no constructor, the fields stay
 * 0 and null until the setters run.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;
import java.util.List;

/**
 * 收藏列表
 */
public class CollectEntity extends BaseEntity {

    private int page;
    private List<CollectlistEntity> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<CollectlistEntity> getList() {
        return list;
    }

    public void setList(List<CollectlistEntity> list) {
        this.list = list;
    }
}
