/*
 * Lays out the book-room category screen as one flat RecyclerView list: an optional header row,
 * then up to four category groups whose children become item rows, with a divider row before each
 * group after the first. The constructor builds typeList, one view type per row, and sizeList, the
 * child count per group. getItemViewType reads typeList, and onBindViewHolder turns an adapter
 * position back into a group and child index using sizeList and headerShift. Both lists are filled
 * once from the CategoryList passed in, and the shown code never refills them.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.CategoryList;
import com.ixneren.reader.ui.activity.BookRoomTwoLevelActivity;
import com.ixneren.reader.utils.ClickUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class BookRoomRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Child count of each group in categoryList.data, in the same order; the position arithmetic
     * in getTwoPostion and Item3ViewHolder depends on these counts.
     */
    private List<Integer> sizeList = new ArrayList<>();
    /**
     * One ITEM_TYPE per adapter row, so its size is the item count, and its order must match the
     * offsets that getTwoPostion subtracts.
     */
    private List<Integer> typeList = new ArrayList<>();
    private CategoryList categoryList;
    private LayoutInflater mLayoutInflater;
    private int headerShift = 0;

    public BookRoomRecyclerViewAdapter(Context context, CategoryList categoryList){
        this.context = context;
        this.categoryList = categoryList;
        // The header row is added only when total_book > 0, yet getTwoPostion and Item3ViewHolder
        // always assume it sits at position 0; with no header, headerShift adds the missing row
        // back to the position before those lookups.
        if (categoryList.total_book > 0) {
            typeList.add(ITEM_TYPE.HEADER);
        } else {
            headerShift = 1;
        }

        // Example: with child counts 3, 4, 2, 5 and a header, the rows are 0 header, 1-3 boy, 4
        // divider, 5-8 girl, 9 divider, 10-11 other, 12 divider and 13-17 publish, 18 rows in all.
        if (categoryList.data.size() > 0){
            for (CategoryList.Category item : categoryList.data.get(0).child_node) {
                typeList.add(ITEM_TYPE.ITEM_BOY);
            }
        }
        // Each group after the first gets a CENTER divider before its items, which is why
        // getTwoPostion subtracts one more per group; groups past the fourth get no rows.
        if (categoryList.data.size() > 1){
            typeList.add(ITEM_TYPE.CENTER);
            for (CategoryList.Category item : categoryList.data.get(1).child_node) {
                typeList.add(ITEM_TYPE.ITEM_GIRL);
            }
        }
        if (categoryList.data.size() > 2){
            typeList.add(ITEM_TYPE.CENTER);
            for (CategoryList.Category item : categoryList.data.get(2).child_node) {
                typeList.add(ITEM_TYPE.ITEM_OTHER);
            }
        }
        if (categoryList.data.size() > 3){
            typeList.add(ITEM_TYPE.CENTER);
            for (CategoryList.Category item : categoryList.data.get(3).child_node) {
                typeList.add(ITEM_TYPE.ITEM_PUBLISH);
            }
        }
        calculateSize();
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * Adds one entry per group, including any past the fourth; it is called once from the
     * constructor, and a second call would append duplicate counts.
     */
    private void calculateSize() {
        for (CategoryList.DataItem dataItem : categoryList.data) {
            sizeList.add(dataItem.child_node.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @ITEM_TYPE int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // All four item types share one layout and holder; which group a row belongs to is
        // resolved later in onBindViewHolder from getItemViewType.
        switch (viewType) {
            case ITEM_TYPE.HEADER:
                viewHolder = new Item1ViewHolder(mLayoutInflater.inflate(R.layout.bookroom_header, parent, false));
                break;
            case ITEM_TYPE.CENTER:
                viewHolder = new Item3ViewHolder(mLayoutInflater.inflate(R.layout.divider_book_room, parent, false));
                break;
            default:
                viewHolder = new ItemDetailViewHolder(mLayoutInflater.inflate(R.layout.item_book_room, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header title is the bookroom_title format filled with total_book and week_book.
        if (holder instanceof Item1ViewHolder) {
            ((Item1ViewHolder) holder).mTextView.setText(String.format(context.getString(R.string.bookroom_title), categoryList.total_book, categoryList.week_book));
            ((Item1ViewHolder) holder).bindData();
        } else if (holder instanceof ItemDetailViewHolder) {
            ItemDetailViewHolder itemViewHolder = (ItemDetailViewHolder) holder;
            @ITEM_TYPE int type = getItemViewType(position);
            // dataIndex picks the group for this row type: boy 0, girl 1, other 2, publish 3.
            int dataIndex = 0;
            switch (type) {
                case ITEM_TYPE.ITEM_BOY:
                    dataIndex = 0;
                    break;
                case ITEM_TYPE.ITEM_GIRL:
                    dataIndex = 1;
                    break;
                case ITEM_TYPE.ITEM_OTHER:
                    dataIndex = 2;
                    break;
                case ITEM_TYPE.ITEM_PUBLISH:
                    dataIndex = 3;
                    break;
            }
            // With the example layout, position 13 is a publish row, so getTwoPostion(3, 13) = 13
            // - 3 - 4 - 2 - 4 = 0, the first child of group 3.
            CategoryList.Category category = categoryList.data.get(dataIndex).child_node.get(getTwoPostion(dataIndex, position + headerShift));
            itemViewHolder.bindData(context, category);
        } else if (holder instanceof Item3ViewHolder) {
            ((Item3ViewHolder)holder).bindData(position + headerShift, sizeList);
        }
    }

    // Maps an adapter position to the index inside the given category group,
    // skipping the header and the dividers before it.
    private int getTwoPostion(int type, int position) {
        // The constant subtracted counts the header plus one divider per earlier group: 1 for
        // group 0, 2 for group 1, and so on; a type outside 0-3 returns 0.
        int twoPostion = 0;
        switch (type) {
            case 0:
                twoPostion = position - 1;
                break;
            case 1:
                twoPostion = position - sizeList.get(0) - 2;
                break;
            case 2:
                twoPostion = position - sizeList.get(0) - sizeList.get(1) - 3;
                break;
            case 3:
                twoPostion = position - sizeList.get(0) - sizeList.get(1) - sizeList.get(2) - 4;
                break;
            default:
                break;
        }
        return twoPostion;
    }


    @Override
    @ITEM_TYPE
    public int getItemViewType(int position) {
        // List.get throws for a position outside typeList, so the position must be below
        // getItemCount.
        return typeList.get(position);
    }

    @Override
    public int getItemCount() {
        return categoryList == null ? 0 : typeList.size();
    }


    /**
     * Header row; its browse_text shows the first group's label because the boy items follow it
     * directly, with no divider.
     */
    public class Item1ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTextView;
        @Bind(R.id.browse_text)
        TextView tv;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            tv.setText("男生分类");
        }
    }

    public class Item3ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.browse_text)
        TextView tv;

        Item3ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position must already include headerShift. Each branch matches the divider of group 1, 2
         * or 3; with counts 3, 4, 2 those dividers sit at 4, 9 and 12. Any other position gets the
         * first group's label.
         */
        public void bindData(int position, List<Integer> sizeList) {
            if (position == sizeList.get(0) + 1) {
                tv.setText("女生分类");
            } else if (position == sizeList.get(0) + sizeList.get(1) + 2) {
                tv.setText("个性定制");
            } else if (position == (sizeList.get(0) + sizeList.get(1) + sizeList.get(2) + 3)) {
                tv.setText("出版分类");
            } else {
                tv.setText("男生分类");
            }
        }
    }

    public class ItemDetailViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_cover)
        ImageView iv_first;
        @Bind(R.id.tv_total)
        TextView tv_total;
        @Bind(R.id.tv_type)
        TextView tv_type;

        private ItemDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Loads the icon with Glide and shows the book count through the category_book_count
         * format. The click opens BookRoomTwoLevelActivity with the category id as a string, its
         * name, site and child nodes.
         */
        public void bindData(Context context, final CategoryList.Category category) {
            Glide.with(context).load(category.icon).into(iv_first);
            tv_total.setText(String.format(context.getString(R.string.category_book_count), category.total_book));
            tv_type.setText(category.name);
            ClickUtils.setThrottledClickListener(itemView, v -> BookRoomTwoLevelActivity.startActivity(context, category.id + "", category.name, category.site, category.child_node));
        }
    }

    /**
     * SOURCE retention keeps the annotation out of compiled classes; it only marks ints as
     * view-type constants for compile-time checks, and the ITEM_* values also act as group
     * selectors in onBindViewHolder.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ITEM_TYPE {
        int HEADER = 0;
        int CENTER = 1;
        int ITEM_BOY = 2;
        int ITEM_GIRL = 3;
        int ITEM_OTHER = 4;
        int ITEM_PUBLISH = 5;
    }

}
