/*
 * Base for ListView adapters over a raw List. Subclasses supply the row layout, the view holder
 * and the binding. getView inflates a new row or reuses a recycled one, then hands showData the
 * holder, the shared bean and the item.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MyBaseAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports 0, so no row is ever requested.
     */
    private List datas;
    /**
     * Extra object passed unchanged to every showData call. It stays null unless the two-argument
     * constructor was used.
     */
    private Object bean;

    public MyBaseAdapter(List datas) {
        this.datas = datas;
    }

    public MyBaseAdapter(List datas, Object bean) {
        this.bean = bean;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        int i = 0;
        if (datas != null) {
            i = datas.size();
        }

        return i;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        Object holder = null;
        // A new row is inflated and its holder stored as the view tag. A recycled row gets its
        // holder back from that tag, so createViewHolder runs once per inflated view.
        if (convertView == null) {
            view = View.inflate(parent.getContext(), getItemLayoutId(position), null);
            holder = createViewHolder(view, position);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = view.getTag();
        }
        Object object = datas.get(position);
        showData(position, holder, bean, object);

        return view;
    }

    public abstract Object createViewHolder(View view, int position);

    public abstract int getItemLayoutId(int position);

    public abstract void showData(int position, Object viewHolder, Object bean, Object Data);


}
