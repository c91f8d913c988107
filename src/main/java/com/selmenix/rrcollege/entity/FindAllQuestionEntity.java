/*
 * Holds four String fields, one_select, more_select, one_user and more_user, each with a getter
 * and setter. As Strings, each reads null rather than 0 until set.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class FindAllQuestionEntity extends BaseEntity{
    private String one_select;
    private String more_select;
    private String more_user;
    private String one_user;

    public String getOne_select() {
        return one_select;
    }

    public void setOne_select(String one_select) {
        this.one_select = one_select;
    }

    public String getMore_select() {
        return more_select;
    }

    public void setMore_select(String more_select) {
        this.more_select = more_select;
    }

    public String getMore_user() {
        return more_user;
    }

    public void setMore_user(String more_user) {
        this.more_user = more_user;
    }

    public String getOne_user() {
        return one_user;
    }

    public void setOne_user(String one_user) {
        this.one_user = one_user;
    }
}
