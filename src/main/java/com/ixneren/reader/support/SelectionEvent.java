/*
 * Carries a sort string and a distillate string, both set at construction.
 */
package com.ixneren.reader.support;

public class SelectionEvent {

    public String sort;
    public String distillate;

    public SelectionEvent(String sort, String distillate) {
        this.sort = sort;
        this.distillate = distillate;
    }
}
