/*
 * Common envelope of a server reply: a string status code, a message and a body typed by the
 * caller. It can be put into an Intent or Bundle as a Serializable only if its body type is
 * serializable too.
 */
package com.selmenix.rrcollege.model.base;

import java.io.Serializable;

/**
 * 接口返回的公共结构：code、msg、body
 */
public class BaseModel<T> implements Serializable {

    private String code;
    private String msg;
    private T body;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
