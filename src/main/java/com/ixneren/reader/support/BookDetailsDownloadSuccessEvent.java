/*
 * Names the downloaded book and chapter by their long ids, both set at construction.
 */
package com.ixneren.reader.support;

public class BookDetailsDownloadSuccessEvent {

    public long bookId;
    public long chapterId;

    public BookDetailsDownloadSuccessEvent(long bookId, long chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }
}
