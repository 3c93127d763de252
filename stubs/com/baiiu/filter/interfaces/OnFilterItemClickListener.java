// Replacement for the baiiu DropDownMenu's OnFilterItemClickListener: told which item of a filter list was picked.
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    void onItemClick(T item);
}
