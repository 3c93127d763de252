// Replacement for the baiiu DropDownMenu's OnFilterDoneListener: told when a filter is picked.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
