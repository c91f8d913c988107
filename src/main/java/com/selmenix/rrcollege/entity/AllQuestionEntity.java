/*
 * Holds an exampleI_Id and a count as plain ints with a getter and setter each. Both read 0 until
 * set. ExampleListEntity has a field with the same name, exampleI_Id.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class AllQuestionEntity extends BaseEntity {

    private int exampleI_Id;
    private int count;

    public int getExampleI_Id() {
        return exampleI_Id;
    }

    public void setExampleI_Id(int exampleI_Id) {
        this.exampleI_Id = exampleI_Id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
