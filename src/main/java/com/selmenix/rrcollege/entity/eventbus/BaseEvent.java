/*
 * Generic EventBus message that pairs an integer code, which tells listeners what changed, with a
 * payload of any type.
 */
package com.selmenix.rrcollege.entity.eventbus;

/**
 * EventBus事件基类，code为1字体大小改变，2日夜间改变
 */
public class BaseEvent<T> {

    private int code;
    private T data;

    public BaseEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
