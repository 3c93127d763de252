package com.ixneren.reader.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that show lists of word groups in tabs (search's hot words and history):
 * list3 holds the groups, one list of words each, and getTabList names the groups to show.
 */
public abstract class BaseCommuniteActivity extends BaseActivity {

    protected List<List<String>> list3 = new ArrayList<>();

    protected abstract List<List<String>> getTabList();

    @Override
    public void initDatas() {
        // Emptied on each call so that loading again does not add the groups twice.
        list3.clear();
    }
}
