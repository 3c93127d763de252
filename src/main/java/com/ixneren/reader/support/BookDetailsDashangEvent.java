/*
 * Immutable event carrying one int type, set once in the constructor.
 */
package com.ixneren.reader.support;

public class BookDetailsDashangEvent {

    private final int type;

    public BookDetailsDashangEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
