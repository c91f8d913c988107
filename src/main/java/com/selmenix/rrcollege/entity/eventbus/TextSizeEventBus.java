/*
 * Payload for font size and day/night events, carrying only whether a change happened.
 */
package com.selmenix.rrcollege.entity.eventbus;

/**
 * 字体大小与日夜间切换事件的内容
 */
public class TextSizeEventBus {

    private boolean change;

    public TextSizeEventBus(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
