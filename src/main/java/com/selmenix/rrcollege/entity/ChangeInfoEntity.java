/*
 * Carries what the edit-profile screen needs: page title, field name, hint for empty input and a
 * numeric field type. It is a plain holder, filled by the constructor and read through its
 * getters.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

/**
 * 修改个人信息界面的参数：标题、字段名、为空时的提示、类型(1邮箱 2QQ 3户籍 4密码)
 */
public class ChangeInfoEntity extends BaseEntity {

    private String title;
    private String type;
    private String msg;
    /**
     * Chooses which profile field is being edited.
     */
    private int typeCode;

    public ChangeInfoEntity(String title, String type, String msg, int typeCode) {
        this.title = title;
        this.type = type;
        this.msg = msg;
        this.typeCode = typeCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }
}
