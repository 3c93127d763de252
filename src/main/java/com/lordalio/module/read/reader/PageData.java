/*
 * Holds the paragraphs for one page's layout. getParagraphs returns the live list that callers
 * fill, and clean empties it in place.
 */
package com.lordalio.module.read.reader;

import java.util.ArrayList;
import java.util.List;

public class PageData {
    private List<Paragraph> mParagraphs = new ArrayList<>();

    public List<Paragraph> getParagraphs() {
        return mParagraphs;
    }

    public void clean() {
        this.mParagraphs.clear();
    }
}
