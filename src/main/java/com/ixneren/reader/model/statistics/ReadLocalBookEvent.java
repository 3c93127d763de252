/*
 * Statistics record of a local book opened: its file name and size.
 */
package com.ixneren.reader.model.statistics;

public class ReadLocalBookEvent {

    public long mNovelSize;
    public String mFileName;
}
