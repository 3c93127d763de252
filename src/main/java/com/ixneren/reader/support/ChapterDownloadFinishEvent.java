/*
 * Carries the book name given at construction.
 */
package com.ixneren.reader.support;

public class ChapterDownloadFinishEvent {

    public String bookName;

    public ChapterDownloadFinishEvent(String bookName) {
        this.bookName = bookName;
    }
}
