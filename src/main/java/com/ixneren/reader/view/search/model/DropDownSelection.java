package com.ixneren.reader.view.search.model;

/**
 * The last pick in a list screen's filter menus, shared by the menu adapters that fill it and the
 * screen that puts it in the menu's title: position is the menu, positionTitle the picked text.
 */
public class DropDownSelection {
    /**
     * It is created once, when the class loads. Every getInstance caller gets this same object, so
     * a field set by any adapter is seen by every screen.
     */
    private static final DropDownSelection INSTANCE = new DropDownSelection();

    public int position;
    public String positionTitle;
    public String sort;
    public String category;
    public String subCategory;
    public String grid;
    public String singleListText;
    public String doubleListLeft;
    public String doubleListRight;
    public String singleGridText;

    protected DropDownSelection() {
    }

    public static DropDownSelection getInstance() {
        return INSTANCE;
    }
}
