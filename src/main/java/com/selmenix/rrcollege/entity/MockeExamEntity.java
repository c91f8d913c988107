/*
 * Pairs a practice-test id with a list of ExampleEntity items; getList hands back the stored
 * reference and returns null if setList was never called.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

import java.util.List;

public class MockeExamEntity extends BaseEntity {
    private int practest_Id;
    private List<ExampleEntity> list;

    public int getPractest_Id() {
        return practest_Id;
    }

    public void setPractest_Id(int practest_Id) {
        this.practest_Id = practest_Id;
    }

    public List<ExampleEntity> getList() {
        return list;
    }

    public void setList(List<ExampleEntity> list) {
        this.list = list;
    }
}
