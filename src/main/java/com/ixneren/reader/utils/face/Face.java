package com.ixneren.reader.utils.face;

/**
 * One expression: its picture and the text that stands for it in a comment, such as "[微笑]".
 */
public class Face {

    private final int id;
    private final String text;

    /**
     * text must include its brackets, since FaceManager compares the whole match with it.
     */
    public Face(int id, String text) {
        this.id = id;
        this.text = text;
    }

    /** The drawable resource id of the picture. */
    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
