package com.ixneren.reader.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the category picker: its size and the circles laid out on it.
 */
public class BookSortInfoData {

    public String type;
    public int typeId;
    public int width;
    public int height;
    /**
     * Starts empty, so a section without circles iterates without a null check.
     */
    public List<Data> lists = new ArrayList<>();

    public static class Data {
        public int posId;
        public int id;
        /**
         * centerX, centerY and radius place the circle within the section's width and height.
         */
        public int centerX;
        public int centerY;
        public int radius;
        public String typeName;
        public String typenameen;
        public String image;
        public Bitmap mBitmap;
        public boolean isSelected;
    }
}
