package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

import java.util.List;

/**
 * Groups questions with the user's collected questions under one exampleE_Id.
 */
public class ExampleDetailEntity extends BaseEntity {
    private int exampleE_Id;
    private List<ExampleEntity> list;
    /**
     * Either list may be null if its key is absent from the data.
     */
    private List<CollectlistEntity> collection_list;

    public int getExampleE_Id() {
        return exampleE_Id;
    }

    public void setExampleE_Id(int exampleE_Id) {
        this.exampleE_Id = exampleE_Id;
    }

    public List<ExampleEntity> getList() {
        return list;
    }

    public void setList(List<ExampleEntity> list) {
        this.list = list;
    }

    public List<CollectlistEntity> getCollection_list() {
        return collection_list;
    }

    public void setCollection_list(List<CollectlistEntity> collection_list) {
        this.collection_list = collection_list;
    }
}
