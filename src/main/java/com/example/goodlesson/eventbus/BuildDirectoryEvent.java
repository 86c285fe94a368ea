/*
 * Event posted on the default EventBus; subscribers switch on getMessage and cast getData to
 * whatever that message carries.
 */
package com.example.goodlesson.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Changes to the courseware being built, for BuildNewDirectoryActivity.
 */
public class BuildDirectoryEvent {
    public enum Message {
        updateLesson, againLesson, guidance
    }

    private final Message message;
    private final Object data;

    /**
     * Private, so events are made only through the two post methods, which post right away.
     */
    private BuildDirectoryEvent(Message message, Object data) {
        this.message = message;
        this.data = data;
    }

    /**
     * getData returns null for events sent this way.
     */
    public static void postNoData(Message message) {
        EventBus.getDefault().post(new BuildDirectoryEvent(message, null));
    }

    public static void postHasData(Message message, Object data) {
        EventBus.getDefault().post(new BuildDirectoryEvent(message, data));
    }

    public Message getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
