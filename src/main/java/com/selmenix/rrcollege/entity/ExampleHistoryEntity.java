/*
 * One page of practice history: its page number and records. With no constructor, the fields stay
 * 0 and null until the setters run.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;
import java.util.List;

/**
 * 练习历史记录的一页
 */
public class ExampleHistoryEntity extends BaseEntity {

    private int page;
    private List<ExampleHistoryListEntity> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ExampleHistoryListEntity> getList() {
        return list;
    }

    public void setList(List<ExampleHistoryListEntity> list) {
        this.list = list;
    }
}
