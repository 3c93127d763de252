/*
 * Immutable event carrying one book id string, fixed at construction and read through getBookId.
 */
package com.ixneren.reader.support;

public class BookShelfDashangEvent {
    private final String bookId;

    public BookShelfDashangEvent(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }
}
