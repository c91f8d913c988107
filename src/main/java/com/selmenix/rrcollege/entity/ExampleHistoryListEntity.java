/*
 * Holds one exampleE record: id, type, status, add time, a detail string and a user_Uuid.
 * ExampleUnDoneEntity declares the same six fields with the same types. The two classes are
 * separate, so changing one does not change the other.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class ExampleHistoryListEntity extends BaseEntity {
    /**
     * exampleE_AddTime : 1559573599
     * exampleE_Detail : 4,4,1,1,4
     * exampleE_Id : 1
     * exampleE_Status : 1
     * exampleE_Type : 1
     */
    private long exampleE_AddTime;
    /**
     * exampleE_Detail is one comma-separated string, not a list. Splitting the sample value on
     * commas gives five entries, and callers do that splitting themselves.
     */
    private String exampleE_Detail;
    private int exampleE_Id;
    private int exampleE_Status;
    /**
     * user_Uuid is absent from the sample above and stays null until setUser_Uuid is called.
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

    public int getExampleE_Status() {
        return exampleE_Status;
    }

    public void setExampleE_Status(int exampleE_Status) {
        this.exampleE_Status = exampleE_Status;
    }

    public String getUser_Uuid() {
        return user_Uuid;
    }

    public void setUser_Uuid(String user_Uuid) {
        this.user_Uuid = user_Uuid;
    }
}
