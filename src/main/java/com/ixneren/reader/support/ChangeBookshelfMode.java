/*
 * Carries an int mode for the bookshelf, set at construction.
 */
package com.ixneren.reader.support;

public class ChangeBookshelfMode {

    public int mMode;

    public ChangeBookshelfMode(int mMode) {
        this.mMode = mMode;
    }
}
