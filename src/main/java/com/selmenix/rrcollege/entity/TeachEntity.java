/*
 * One line of the textbook contents, matching the name/type objects in ArrayUtil.getJsonString;
 * type 0 marks a section under a chapter.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

/**
 * 教材目录的一项，type为1时是章标题
 */
public class TeachEntity extends BaseEntity {

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
