/*
 * The base type for chapter content elements. layout converts an element into paragraphs of
 * LineBlocks appended to the given list, and getPages returns the live pages vector.
 */
package com.lordalio.module.read.reader;

import android.graphics.Canvas;

import com.lordalio.module.read.view.ReaderView;

import java.util.List;
import java.util.Vector;

public abstract class RElement {
    protected Vector<Page> pages = new Vector<Page>();

    public abstract void layout(ReaderView readerview, Chapter chapter,
                                List<Paragraph> paragraphs, int pageIndex);

    public abstract void draw(Canvas canvas, int pageIndex);

    public abstract Page measureSize(Page position);

    public Vector<Page> getPages() {
        return pages;
    }
}
