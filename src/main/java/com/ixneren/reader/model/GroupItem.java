/*
 * Row model for a group of the download list: name and downloaded are fixed at construction, while
 * selected starts false and is the only field with a setter.
 */
package com.ixneren.reader.model;

/**
 * A group (volume) row of the chapter download list.
 */
public class GroupItem {

    private String name;
    private boolean downloaded;
    private boolean selected;

    public GroupItem(String name, boolean downloaded) {
        this.name = name;
        this.downloaded = downloaded;
    }

    public String getName() {
        return name;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
