/*
 * Lays out the three string lists as one flat RecyclerView sequence: a header at position 0 and
 * the first group's items, then a header and items for the second and third groups when those
 * lists are non-empty. getItemViewType, onBindViewHolder and getItemCount all derive positions
 * from the current list sizes, so they must agree with one another and with GridSpanSizeLookup.
 */
package com.ixneren.reader.view.search.betterDoubleGrid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixneren.reader.view.search.betterDoubleGrid.holder.HeaderViewHolder;
import com.ixneren.reader.view.search.betterDoubleGrid.holder.ItemViewHolder;

import java.util.List;

public class FilterGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context mContext;

    private List<String> firstItems;
    private List<String> secondItems;
    private List<String> thirdItems;


    private View.OnClickListener clickListener;

    public FilterGridAdapter(Context context, List<String> firstItems, List<String> secondItems, List<String> items, View.OnClickListener onClickListener) {
        mContext = context;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.thirdItems = items;
        this.clickListener = onClickListener;
    }


    @Override
    public int getItemViewType(int position) {
        // Headers sit at 0, at first+1 when a second group exists, and after both groups. With
        // sizes 3, 2, 4 they are at 0, 4 and 7; with sizes 3, 0, 4 the second term is skipped and
        // the third header falls at 3+0+1=4.
        if (position == 0 || (secondItems.size() > 0 && position == firstItems.size() + 1) || (thirdItems.size() > 0 && position == (firstItems.size() + secondItems.size() + (secondItems.size() > 0 ? 2 : 1)))) {

            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header holders are not given the click listener, so only item taps reach
        // BetterDoubleGridView.onClick.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_HEADER:
                holder = new HeaderViewHolder(mContext, parent);
                break;
            case TYPE_ITEM:
                holder = new ItemViewHolder(mContext, parent, clickListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                // Label choice mirrors getItemViewType: the header at first+1 belongs to the
                // second group only when that group is non-empty; otherwise it carries the third
                // group's label.
                if (position == 0)
                    headerHolder.bind("分类");
                else if (position == firstItems.size() + 1 && secondItems.size() > 0)
                    headerHolder.bind("状态");
                else
                    headerHolder.bind("字数");
                break;
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

                // Each index subtracts the headers before it. With sizes 3, 2, 4, position 5 maps
                // to second index 5-3-2=0 and position 8 to third index 8-3-2-3=0; without a
                // second group the third offset drops to 2.
                if (position < firstItems.size() + 1) {
                    itemViewHolder.bind(firstItems.get(position - 1));
                } else if (position > firstItems.size() + 1 && position < firstItems.size() + secondItems.size() + (secondItems.size() > 0 ? 2 : 1))
                    itemViewHolder.bind(secondItems.get(position - firstItems.size() - 2));
                else if (position > firstItems.size() + (secondItems.size() > 0 ? 2 : 1))
                    itemViewHolder.bind(thirdItems.get(position - firstItems.size() - secondItems.size() - (secondItems.size() > 0 ? 3 : 2)));


                break;
        }
    }

    @Override
    public int getItemCount() {
        // The first header is counted when any list is non-empty. Sizes 3, 2, 4 give 3 headers
        // plus 9 items, 12 positions in all.
        int titleCount = 0;
        if (firstItems.size() > 0 || secondItems.size() > 0 || thirdItems.size() > 0)
            titleCount += 1;
        if (secondItems.size() > 0)
            titleCount += 1;
        if (thirdItems.size() > 0)
            titleCount += 1;

        int rowCount = firstItems.size() + secondItems.size() + thirdItems.size();

        return titleCount + rowCount;
    }
}
