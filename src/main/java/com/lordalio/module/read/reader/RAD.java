/*
 * An ad placeholder element holding a url, title and subtitle. Layout turns it into a single
 * paragraph with one ad LineBlock, and LineBlock.onClick can open its url.
 */
package com.lordalio.module.read.reader;

import android.graphics.Canvas;

import com.lordalio.module.read.view.ReaderView;

import java.util.List;

public class RAD extends RElement {
    public RAD() {
        super();
    }

    public RAD(String url, String title, String subtitle) {
        super();
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String url;
    public String title;
    public String subtitle;

    @Override
    public void layout(ReaderView readerview, Chapter chapter, List<Paragraph> paragraphs, int pageIndex) {
        Paragraph paragraph = new Paragraph();

        LineBlock titleLine = new LineBlock(readerview, chapter, LineBlock.AD, this);
        titleLine.setStr("------");

        paragraph.getBlocks().add(titleLine);

        paragraph.setContent("------");

        paragraphs.add(paragraph);
    }

    @Override
    public void draw(Canvas canvas, int width) {
    }

    @Override
    public Page measureSize(Page position) {
        return null;
    }
}
