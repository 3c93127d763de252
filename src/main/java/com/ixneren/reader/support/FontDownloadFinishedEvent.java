/*
 * Carries the font string given at construction.
 */
package com.ixneren.reader.support;

public class FontDownloadFinishedEvent {

    public String font;

    public FontDownloadFinishedEvent(String font) {
        this.font = font;
    }
}
