/*
 * Links a String collection_Id and a String user_Uuid with an int question_Id.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class IsCollectEntity extends BaseEntity {
    /**
     * collection_Id is a String here but an int in CollectlistEntity, so moving it between them
     * needs conversion. It is null until set.
     */
    private String collection_Id;
    private String user_Uuid;
    private int question_Id;

    public int getQuestion_Id() {
        return question_Id;
    }

    public void setQuestion_Id(int question_Id) {
        this.question_Id = question_Id;
    }

    public String getUser_Uuid() {
        return user_Uuid;
    }

    public void setUser_Uuid(String user_Uuid) {
        this.user_Uuid = user_Uuid;
    }

    public String getCollection_Id() {
        return collection_Id;
    }

    public void setCollection_Id(String collection_Id) {
        this.collection_Id = collection_Id;
    }
}
