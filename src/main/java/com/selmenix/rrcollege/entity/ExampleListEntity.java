/*
 * Describes one listed exampleI entry: its id, name, type and two int counters, num and
 * start_Value. Everything is a plain getter or setter, so no relation between num and start_Value
 * is checked here. Both read 0 until set.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class ExampleListEntity extends BaseEntity {
    /**
     * exampleI_Id : 1
     * exampleI_Name : 考卷1
     * exampleI_Type : 1
     * num : 3
     * start_Value : 0
     */
    private int exampleI_Id;
    private String exampleI_Name;
    private int exampleI_Type;
    private int num;
    private int start_Value;

    /**
     * AllQuestionEntity uses the same field name and pairs it with a count.
     */
    public int getExampleI_Id() {
        return exampleI_Id;
    }

    public void setExampleI_Id(int exampleI_Id) {
        this.exampleI_Id = exampleI_Id;
    }

    public String getExampleI_Name() {
        return exampleI_Name;
    }

    public void setExampleI_Name(String exampleI_Name) {
        this.exampleI_Name = exampleI_Name;
    }

    public int getExampleI_Type() {
        return exampleI_Type;
    }

    public void setExampleI_Type(int exampleI_Type) {
        this.exampleI_Type = exampleI_Type;
    }

    public int getStart_Value() {
        return start_Value;
    }

    public void setStart_Value(int start_Value) {
        this.start_Value = start_Value;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
