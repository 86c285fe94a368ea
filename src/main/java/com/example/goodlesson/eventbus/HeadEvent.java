/*
 * Posted on the default EventBus when the avatar changes; subscribers check getMessage, then cast
 * getData to File.
 */
package com.example.goodlesson.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The teacher's avatar changed (data: the new image File).
 */
public class HeadEvent {
    public enum Message {
        updateHead
    }

    private final Message message;
    private final Object data;

    /**
     * Private: the only way to make one is postHasData, which posts immediately.
     */
    private HeadEvent(Message message, Object data) {
        this.message = message;
        this.data = data;
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new HeadEvent(message, data));
    }

    public Message getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
