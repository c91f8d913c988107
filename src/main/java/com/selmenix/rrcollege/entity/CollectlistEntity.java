/*
 * Describes one collection entry: a collection id, a question id and question type as ints, and
 * the question stem as text. ExampleEntity uses the same names question_Id, question_Type and
 * question_Stem.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class CollectlistEntity extends BaseEntity {

    /**
     * collection_Id is an int here but a String in IsCollectEntity, so values moved between the
     * two classes need conversion.
     */
    private int collection_Id;
    private int question_Id;
    private int question_Type;
    private String question_Stem;

    public int getCollection_Id() {
        return collection_Id;
    }

    public void setCollection_Id(int collection_Id) {
        this.collection_Id = collection_Id;
    }

    public int getQuestion_Id() {
        return question_Id;
    }

    public void setQuestion_Id(int question_Id) {
        this.question_Id = question_Id;
    }

    public int getQuestion_Type() {
        return question_Type;
    }

    public void setQuestion_Type(int question_Type) {
        this.question_Type = question_Type;
    }

    public String getQuestion_Stem() {
        return question_Stem;
    }

    public void setQuestion_Stem(String question_Stem) {
        this.question_Stem = question_Stem;
    }
}
