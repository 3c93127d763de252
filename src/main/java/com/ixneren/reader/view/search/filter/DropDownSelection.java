package com.ixneren.reader.view.search.filter;

/**
 * The filter menus' last pick, as the list screens read it: the same shared object that the menu
 * adapters fill (see the model package's DropDownSelection).
 */
public class DropDownSelection extends com.ixneren.reader.view.search.model.DropDownSelection {

    /**
     * This class is never instantiated. getInstance, which it inherits, returns the model
     * package's single object.
     */
    private DropDownSelection() {
    }
}
