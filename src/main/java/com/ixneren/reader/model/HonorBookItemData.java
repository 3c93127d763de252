package com.ixneren.reader.model;

/**
 * One gift of a book's honour page: its name (hb... for red packets), picture and count.
 */
public class HonorBookItemData extends BaseBean {

    public String name;
    /**
     * An int, unlike the String image links the other models hold.
     */
    public int image;
    public int numbers;
}
