/*
 * Event carrying one search key string in a public field.
 */
package com.ixneren.reader.support;

public class SearchEvent {
    public String key;

    public SearchEvent(String key) {
        this.key = key;
    }
}
