/*
 * Carries a type string given at construction.
 */
package com.ixneren.reader.support;

public class RefreshBookshelfEvent {

    public String type;

    public RefreshBookshelfEvent(String type) {
        this.type = type;
    }
}
