/*
 * Shows one child view per item of a TagAdapter and forwards taps on them to a listener.
 * setAdapter links the adapter back to this layout, so the adapter's notifyDataChanged rebuilds
 * every tag from scratch.
 */
package com.ixneren.reader.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags made by a TagAdapter; a tap on a tag goes to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * The adapter must not be null. Attaching it first lets its later notifyDataChanged calls
     * reach changeAdapter.
     */
    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        // Old tags are removed first, so after each rebuild the children are exactly the adapter's
        // getCount() views, in adapter order.
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            // The listener is read at tap time, so one set after setAdapter still receives taps.
            tag.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tag, position, this);
                }
            });
            addView(tag);
        }
    }
}
