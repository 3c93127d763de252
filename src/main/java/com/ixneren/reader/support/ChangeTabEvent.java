/*
 * Event with public, reassignable tab indexes; the one-argument constructor leaves secondIndex at
 * its default 0.
 */
package com.ixneren.reader.support;

public class ChangeTabEvent {

    public ChangeTabEvent(int index) {
        this.index = index;
    }

    public ChangeTabEvent(int index, int secondIndex) {
        this.index = index;
        this.secondIndex = secondIndex;
    }

    public int index;
    public int secondIndex;
}
