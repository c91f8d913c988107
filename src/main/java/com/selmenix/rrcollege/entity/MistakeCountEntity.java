/*
 * Holds an int mistakes_count beside two Strings, type_one and type_zero, each with a getter and
 * setter.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class MistakeCountEntity extends BaseEntity {
    /**
     * mistakes_count reads 0 until set, while the two Strings read null.
     */
    private int mistakes_count;
    private String type_one;
    private String type_zero;

    public int getMistakes_count() {
        return mistakes_count;
    }

    public void setMistakes_count(int mistakes_count) {
        this.mistakes_count = mistakes_count;
    }

    public String getType_one() {
        return type_one;
    }

    public void setType_one(String type_one) {
        this.type_one = type_one;
    }

    public String getType_zero() {
        return type_zero;
    }

    public void setType_zero(String type_zero) {
        this.type_zero = type_zero;
    }
}
