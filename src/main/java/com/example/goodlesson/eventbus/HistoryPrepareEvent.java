/*
 * Posted on the default EventBus after a rename, so every open history list can update the row;
 * getData must be cast back to the row type.
 */
package com.example.goodlesson.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * A courseware in the history lists changed (data: the renamed row).
 */
public class HistoryPrepareEvent {
    public enum Message {
        chageName
    }

    private final Message message;
    private final Object data;

    /**
     * Private: postHasData is the only way to make and send one.
     */
    private HistoryPrepareEvent(Message message, Object data) {
        this.message = message;
        this.data = data;
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new HistoryPrepareEvent(message, data));
    }

    public Message getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
