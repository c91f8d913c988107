/*
 * Passes an int code and a TextSizeEventBus payload straight to BaseEvent.
 */
package com.selmenix.rrcollege.entity.eventbus;

public class TextSizeEvent extends BaseEvent<TextSizeEventBus> {
    public TextSizeEvent(int code, TextSizeEventBus data) {
        super(code, data);
    }
}
