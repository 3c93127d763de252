package com.ixneren.reader.model;

/**
 * A chapter row of the chapter download list: price in K coins, free = 1 for a chapter free to
 * monthly members, subscribe = 1 when already bought.
 */
public class ChildItem {

    private String name;
    private int price;
    private int free;
    private int subscribe;
    private boolean downloaded;
    private boolean selected;

    /**
     * free and subscribe are both ints next to each other, so swapping them still compiles.
     */
    public ChildItem(String name, int price, int free, int subscribe, boolean downloaded) {
        this.name = name;
        this.price = price;
        this.free = free;
        this.subscribe = subscribe;
        this.downloaded = downloaded;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getFree() {
        return free;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    /**
     * Starts false and is the only field that changes after construction.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
