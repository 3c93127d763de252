/*
 * Carries the path string given at construction.
 */
package com.ixneren.reader.support;

public class AppDownloadFinishedEvent {

    public String path;

    public AppDownloadFinishedEvent(String path) {
        this.path = path;
    }
}
