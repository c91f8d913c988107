/*
 * Wraps a list of ExampleEntity items together with an example_Id.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

import java.util.List;

public class EnterExampleEntity extends BaseEntity {
    /**
     * getList returns this same reference, so edits to the returned list change the held one. It
     * is null until setList is called.
     */
    private List<ExampleEntity> list;
    /**
     * Stored as a String, while ExampleEntity holds example_Id as an int.
     */
    private String example_Id;

    public String getExample_Id() {
        return example_Id;
    }

    public void setExample_Id(String example_Id) {
        this.example_Id = example_Id;
    }

    public List<ExampleEntity> getList() {
        return list;
    }

    public void setList(List<ExampleEntity> list) {
        this.list = list;
    }
}
