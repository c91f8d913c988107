/*
 * Holds a TeachEntity list that stays null until setList is called; unlike the other models here,
 * it does not extend BaseModel.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.TeachEntity;

import java.util.List;

public class TeachModel {
    private List<TeachEntity> list;

    public List<TeachEntity> getList() {
        return list;
    }

    public void setList(List<TeachEntity> list) {
        this.list = list;
    }
}
