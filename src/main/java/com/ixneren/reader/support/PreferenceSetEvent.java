/*
 * Carries the label id given at construction.
 */
package com.ixneren.reader.support;

public class PreferenceSetEvent {

    public String labelId;

    public PreferenceSetEvent(String labelId) {
        this.labelId = labelId;
    }
}
