// Replacement for EasyAdapter's EasyLVAdapter: a list adapter that inflates one layout per row and binds it in convert().
package com.yuyh.easyadapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class EasyLVAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;
    private final int layoutId;

    public EasyLVAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EasyLVHolder holder;
        if (convertView == null) {
            holder = new EasyLVHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        } else {
            holder = (EasyLVHolder) convertView.getTag();
        }
        convert(holder, position, getItem(position));
        return holder.convertView;
    }

    public abstract void convert(EasyLVHolder holder, int position, T item);
}
