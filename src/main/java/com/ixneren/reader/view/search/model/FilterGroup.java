/*
 * Holds a description string and the item strings for one filter group.
 */
package com.ixneren.reader.view.search.model;

import java.util.List;

public class FilterGroup {
    public String desc;
    public List<String> items;
}
