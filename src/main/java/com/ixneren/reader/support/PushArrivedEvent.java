/*
 * Carries the push task id of an arrived push, set at construction.
 */
package com.ixneren.reader.support;

public class PushArrivedEvent {

    public String pushTaskId;

    public PushArrivedEvent(String pushTaskId) {
        this.pushTaskId = pushTaskId;
    }
}
