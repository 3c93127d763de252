/*
 * Same shape as BookDetailsDownloadSuccessEvent: a book id and a chapter id, as longs.
 */
package com.ixneren.reader.support;

public class DownloadChapterSuccessEvent {

    public long bookId;
    public long chapterId;

    public DownloadChapterSuccessEvent(long bookId, long chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }
}
