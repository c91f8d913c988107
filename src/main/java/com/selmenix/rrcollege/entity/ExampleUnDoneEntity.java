/*
 * Holds one exampleE record with the same six fields and types as ExampleHistoryListEntity: add
 * time, detail string, id, status, user_Uuid and type. Edits to one class do not reach the other.
 * The sample here shows exampleE_Status 0, where the history sample shows 1.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class ExampleUnDoneEntity extends BaseEntity {

    /**
     * exampleE_AddTime : 1559661861
     * exampleE_Detail : 2,1,2,4,1,3,2,1,3,1,1,1,3
     * exampleE_Id : 2
     * exampleE_Status : 0
     * exampleE_Type : 3
     */
    private long exampleE_AddTime;
    /**
     * A single comma-separated string that callers split themselves. The sample value holds
     * thirteen entries once split on commas.
     */
    private String exampleE_Detail;
    private int exampleE_Id;
    private int exampleE_Status;
    /**
     * user_Uuid is absent from the sample above and stays null until set.
     */
    private String user_Uuid;
    private int exampleE_Type;

    public int getExampleE_Type() {
        return exampleE_Type;
    }

    public void setExampleE_Type(int exampleE_Type) {
        this.exampleE_Type = exampleE_Type;
    }

    public long getExampleE_AddTime() {
        return exampleE_AddTime;
    }

    public void setExampleE_AddTime(long exampleE_AddTime) {
        this.exampleE_AddTime = exampleE_AddTime;
    }

    public String getExampleE_Detail() {
        return exampleE_Detail;
    }

    public void setExampleE_Detail(String exampleE_Detail) {
        this.exampleE_Detail = exampleE_Detail;
    }

    public int getExampleE_Id() {
        return exampleE_Id;
    }

    public void setExampleE_Id(int exampleE_Id) {
        this.exampleE_Id = exampleE_Id;
    }

    public String getUser_Uuid() {
        return user_Uuid;
    }

    public void setUser_Uuid(String user_Uuid) {
        this.user_Uuid = user_Uuid;
    }

    public int getExampleE_Status() {
        return exampleE_Status;
    }

    public void setExampleE_Status(int exampleE_Status) {
        this.exampleE_Status = exampleE_Status;
    }

}
