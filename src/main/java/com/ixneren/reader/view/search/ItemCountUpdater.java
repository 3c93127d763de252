/*
 * Runs as the task posted by AdapterDataObserver: it reads the adapter's current count and has
 * DropDownEditText show or dismiss its popup. It does nothing once the field has been collected or
 * has no adapter.
 */
package com.ixneren.reader.view.search;

import android.widget.BaseAdapter;

class ItemCountUpdater implements Runnable {
    final DropDownEditText.AdapterDataObserver holderRef;
    final DropDownEditText.AdapterDataObserver holder;

    ItemCountUpdater(DropDownEditText.AdapterDataObserver holder) {
        this.holder = holder;
        this.holderRef = this.holder;
    }

    @Override
    public void run() {
        DropDownEditText anchor = (DropDownEditText) DropDownEditText.AdapterDataObserver.getTextRef(this.holderRef).get();
        if (anchor != null) {
            BaseAdapter adapter = anchor.adapter;
            if (adapter != null) {
                DropDownEditText.updateDropDownForCount(anchor, adapter.getCount());
            }
        }

    }
}
