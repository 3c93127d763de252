/*
 * A page record: an index, a bounding box and an arbitrary data payload. PAGEWIDTH and PAGEHEIGHT
 * are static, so all pages share them.
 */
package com.lordalio.module.read.reader;

public class Page {
    public int index = 0;
    public int left = 0;
    public int top = 0;
    public int right = 0;
    public int bottom = 0;
    public Object data = null;
    public static int PAGEWIDTH = 0;
    public static int PAGEHEIGHT = 0;

    public Page() {

    }

    /**
     * duplicate.
     *
     * @return Page
     */
    public Page duplicate() { // 复制页数信息
        Page page = new Page();
        page.index = this.index;
        page.top = this.top;
        page.bottom = this.bottom;
        return page;
    }
}
