/*
 * Immutable event carrying one class name string, set at construction and read through
 * getClassName.
 */
package com.ixneren.reader.support;

public class ClickLoginEvent {

    private final String className;

    public ClickLoginEvent(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
