/*
 * Carries the push task id of an opened push, set at construction.
 */
package com.ixneren.reader.support;

public class PushOpenedEvent {

    public String pushTaskId;

    public PushOpenedEvent(String pushTaskId) {
        this.pushTaskId = pushTaskId;
    }
}
