/*
 * Groups the LineBlocks of one laid-out paragraph, along with its source text, a page index and a
 * character end index stored for callers.
 */
package com.lordalio.module.read.reader;

import java.util.ArrayList;
import java.util.List;

/**
 * 段落信息.
 */
public class Paragraph {
    private List<LineBlock> mBlocks = new ArrayList<>();

    private int pageIndex;
    private int charEndIndex;
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public void clean() {
        this.mBlocks.clear();
    }

    /**
     * Returns the live list. Layout code such as RAD.layout adds blocks to it directly.
     */
    public List<LineBlock> getBlocks() {
        return mBlocks;
    }

    /**
     * Replaces the list reference rather than copying it, so later clean calls clear the caller's
     * list.
     */
    public void setBlocks(List<LineBlock> mBlocks) {
        this.mBlocks = mBlocks;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getCharEndIndex() {
        return charEndIndex;
    }

    public void setCharEndIndex(int charEndIndex) {
        this.charEndIndex = charEndIndex;
    }

    public String getContent() {
        return content;
    }

}
