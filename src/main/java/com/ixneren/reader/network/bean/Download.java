/*
 * Mutable value object for one download's progress, current size and total size; being
 * Serializable, it can be put in an Intent or Bundle. Setters store values as given with no
 * checks, so nothing keeps progress or currentFileSize consistent with totalFileSize.
 */
package com.ixneren.reader.network.bean;

import java.io.Serializable;

/**
 * Progress of a file download, sent to the notification and with the progress broadcast.
 */
public class Download implements Serializable {

    private int progress;
    private long currentFileSize;
    private long totalFileSize;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(long currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public long getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(long totalFileSize) {
        this.totalFileSize = totalFileSize;
    }
}
