package com.ixneren.reader.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes the tag views of a TagFlowLayout from a list of items.
 */
public abstract class TagAdapter<T> {
    /**
     * Kept as given; a null list counts as no tags.
     */
    protected List<T> mTagDatas;
    /**
     * The most tags a subclass shows at a time, when it shows its items a page at a time.
     */
    protected int maxCount = 6;
    /**
     * Set by TagFlowLayout.setAdapter; before that notifyDataChanged does nothing.
     */
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Rebuilds the tags of the layout that shows this adapter.
     */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }
}
