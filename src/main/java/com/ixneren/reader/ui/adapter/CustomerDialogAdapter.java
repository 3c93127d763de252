/*
 * Shows a list of strings as single-choice rows, each with a label and a radio button, inflated
 * from item_material_dialog. The adapter keeps its own copy of the strings and the index of the
 * selected row. A tap on a row or on its radio button moves the selection, refreshes the old and
 * new rows and then reports the position to the listener. Click handlers are attached only while a
 * listener is set, so setItemClickListener has to be called before rows are bound.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.base.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CustomerDialogAdapter extends RecyclerView.Adapter<CustomerDialogAdapter.MyViewHolder> {
    private Context context;

    private MyItemClickListener itemClickListener;

    /**
     * A separate copy of the constructor list, so later changes to the caller's list do not alter
     * the rows.
     */
    private ArrayList<String> sleepTextList;

    /**
     * Index of the checked row; it starts at the first row and setSelected does not range-check
     * it.
     */
    private int selected = 0;

    private boolean mRadioButtonVisiable = true;

    public CustomerDialogAdapter(Context context, List<String> textList) {
        this.context = context;
        this.sleepTextList = new ArrayList<>();
        this.sleepTextList.addAll(textList);
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (itemClickListener != null) {
            // The lambda captures the position at bind time; rows are rebound through
            // notifyItemChanged after each selection change.
            holder.rootView.setOnClickListener(v -> onItemClick(holder.rootView, position));
            holder.sleepSelector.setOnClickListener(v -> onItemClick(holder.rootView, position));
        }
        holder.sleepText.setText(sleepTextList.get(position));
        // The checked state is set on every bind so that a recycled row does not keep the check
        // from an earlier position.
        holder.sleepSelector.setChecked(position == selected);
        if (mRadioButtonVisiable == true)
            holder.sleepSelector.setVisibility(View.VISIBLE);
        else
            holder.sleepSelector.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return sleepTextList.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sleepText;
        RadioButton sleepSelector;
        RelativeLayout rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            sleepText = itemView.findViewById(R.id.tv_item_text);
            sleepSelector = itemView.findViewById(R.id.rb_selector);
            rootView = itemView.findViewById(R.id.sleep_ripple);
        }
    }


    public void setSelected(int position) {
        this.selected = position;
        // Rebinds every row, since any row may have held the previous selection.
        notifyDataSetChanged();
    }

    public void setRadioButtonVisible(boolean visible) {
        // Affects only later binds; rows already on screen keep their radio-button visibility
        // until they are rebound.
        this.mRadioButtonVisiable = visible;
    }

    private void onItemClick(View view, int position) {
        int previous = this.selected;
        this.selected = position;
        // 刷新之前选中的项，取消其选中状态
        notifyItemChanged(previous);
        notifyItemChanged(selected);
        // The listener receives the new selected position only after both affected rows have been
        // scheduled for refresh.
        itemClickListener.onItemClick(view, selected);
    }
}
