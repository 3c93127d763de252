// Replacement for EasyAdapter's EasyLVHolder: the row view of an EasyLVAdapter, with its child views found once.
package com.yuyh.easyadapter.abslistview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class EasyLVHolder {
    private final SparseArray<View> views = new SparseArray<>();
    final View convertView;

    EasyLVHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public EasyLVHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public EasyLVHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }
}
