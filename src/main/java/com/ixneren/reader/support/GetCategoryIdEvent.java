/*
 * Event bundling a key, an int site and a list of CategoryList second-level nodes in public
 * fields; the list reference is stored as given, so later changes to it show through the event.
 */
package com.ixneren.reader.support;

import com.ixneren.reader.model.CategoryList;

import java.util.List;

public class GetCategoryIdEvent {
    public String key;
    public int site;
    public List<CategoryList.CategoryTwoLevel> child_node;

    public GetCategoryIdEvent(String key, int site, List<CategoryList.CategoryTwoLevel> child_node) {
        this.key = key;
        this.site = site;
        this.child_node = child_node;
    }
}
