/*
 * Shows a reader's purchased books in one RecyclerView list made of a head row, one row per
 * purchased book and an optional recommendations footer. getItemCount and getItemViewType both
 * derive the layout from the shared data object: the head is position 0, purchased books fill
 * positions 1 to lists.size(), and the footer follows only when bookreco is non-empty.
 * onCreateViewHolder inflates one layout per type, and onBindViewHolder dispatches on holder class
 * to each holder's setData, which reads the same data. Tapping a purchased cover or a
 * recommendation opens BookDetailActivity, and the empty-state head links to
 * FinishedBooksActivity.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.MyPurchasedBooksData;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.FinishedBooksActivity;
import com.ixneren.reader.utils.ClickUtils;

import java.util.List;

public class PurchasedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built once from the constructor's context and reused for every row type.
     */
    private LayoutInflater mLayoutInflater;
    private final Context context;
    /**
     * data.lists must be non-null, since every count and bind call sizes or indexes it;
     * data.bookreco may be null, which counts the same as having no recommendations.
     */
    private final MyPurchasedBooksData.Data data;
    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder; ITEM_FOOT is the
     * recommendations row.
     */
    public static final int ITEM_PURCHASED = 1;
    public static final int ITEM_FOOT = 2;
    public static final int ITEM_HEAD = 3;

    public PurchasedAdapter(Context context, MyPurchasedBooksData.Data data) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder;
        if (viewType == ITEM_PURCHASED) {
            View layout = mLayoutInflater.inflate(R.layout.item_purchased_book_purchased, parent, false);
            mViewHolder = new ItemPurchaseBooksViewHolder(layout);
        } else if (viewType == ITEM_FOOT) {
            View layout = mLayoutInflater.inflate(R.layout.item_purchased_book_recomment, parent, false);
            mViewHolder = new RecommentBooksViewHolder(layout);
        } else {
            // Reached for ITEM_HEAD and for any type value other than the two checked above.
            View layout = mLayoutInflater.inflate(R.layout.item_purchased_book_head, parent, false);
            mViewHolder = new HeadViewHolder(layout);
        }
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which follows the type getItemViewType chose for the
        // position. Purchased rows subtract one because the head takes position 0, so position 1
        // binds lists.get(0).
        if (holder instanceof ItemPurchaseBooksViewHolder) {
            ((ItemPurchaseBooksViewHolder) holder).setData(data.lists.get(position - 1));
        } else if (holder instanceof RecommentBooksViewHolder) {
            ((RecommentBooksViewHolder) holder).setData();
        } else if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).setData();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is always the head; a second is added only for a non-empty recommendation
        // list. Example: 3 purchased books and 2 recommendations give 5 rows, or 4 without
        // recommendations; an empty purchase list still gives 1 or 2 rows.
        if (data.bookreco != null && data.bookreco.size() > 0) {
            return data.lists.size() + 2;
        } else {
            return data.lists.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The default covers every position between the head and the footer.
        int type = ITEM_PURCHASED;
        if (position == 0) {
            type = ITEM_HEAD;
        } else if (data.bookreco != null && data.bookreco.size() > 0) {
            // The footer sits right after the last purchased row: with 3 purchased books it is
            // position 4. Without recommendations no position maps to ITEM_FOOT.
            if (position == data.lists.size() + 1) {
                type = ITEM_FOOT;
            }
        }
        return type;
    }

    /**
     * Row for one purchased book showing its cover, name and author.
     */
    public class ItemPurchaseBooksViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item_book_face)
        ImageView iv_item_book_face;
        @Bind(R.id.tv_bookname)
        TextView tv_bookname;
        @Bind(R.id.tv_author)
        TextView tv_author;


        public ItemPurchaseBooksViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The cover loads through Glide with the adapter's context. Tapping it passes book_id
         * turned into a String by concatenation, the book name and the fixed argument 1 to
         * BookDetailActivity.
         */
        public void setData(MyPurchasedBooksData.PurchasedItem purchasedItem) {
            Glide.with(context)
                    .load(purchasedItem.cover)
                    .into(iv_item_book_face);
            tv_bookname.setText(purchasedItem.book_name);
            tv_author.setText(purchasedItem.author_name);
            iv_item_book_face.setOnClickListener(view -> BookDetailActivity.startActivity(context, purchasedItem.book_id + "", purchasedItem.book_name, 1));
        }
    }

    /**
     * Footer holder with four fixed slots, ll_book_1 to ll_book_4, each with a cover, name,
     * author, old price and new price.
     */
    public class RecommentBooksViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_book_1)
        View ll_book_1;
        @Bind(R.id.ll_book_2)
        View ll_book_2;
        @Bind(R.id.ll_book_3)
        View ll_book_3;
        @Bind(R.id.ll_book_4)
        View ll_book_4;

        @Bind(R.id.iv_book1)
        ImageView iv_book1;
        @Bind(R.id.iv_book2)
        ImageView iv_book2;
        @Bind(R.id.iv_book3)
        ImageView iv_book3;
        @Bind(R.id.iv_book4)
        ImageView iv_book4;

        @Bind(R.id.tv_bookname1)
        TextView tv_bookname1;
        @Bind(R.id.tv_bookname2)
        TextView tv_bookname2;
        @Bind(R.id.tv_bookname3)
        TextView tv_bookname3;
        @Bind(R.id.tv_bookname4)
        TextView tv_bookname4;

        @Bind(R.id.tv_author1)
        TextView tv_author1;
        @Bind(R.id.tv_author2)
        TextView tv_author2;
        @Bind(R.id.tv_author3)
        TextView tv_author3;
        @Bind(R.id.tv_author4)
        TextView tv_author4;

        @Bind(R.id.tv_old_price1)
        TextView tv_old_price1;
        @Bind(R.id.tv_old_price2)
        TextView tv_old_price2;
        @Bind(R.id.tv_old_price3)
        TextView tv_old_price3;
        @Bind(R.id.tv_old_price4)
        TextView tv_old_price4;

        @Bind(R.id.tv_new_price1)
        TextView tv_new_price1;
        @Bind(R.id.tv_new_price2)
        TextView tv_new_price2;
        @Bind(R.id.tv_new_price3)
        TextView tv_new_price3;
        @Bind(R.id.tv_new_price4)
        TextView tv_new_price4;


        public RecommentBooksViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills slot n from bookreco.get(n - 1) for as many of the first four recommendations as
         * exist; items past the fourth are not shown. Example: with 2 recommendations, slots 1 and
         * 2 are filled and the size checks for slots 3 and 4 fail.
         */
        public void setData() {
            List<MyPurchasedBooksData.RecommendItem> bookrecos = data.bookreco;
            // With no recommendations all four slots are hidden and nothing else is bound.
            if (bookrecos == null || bookrecos.size() == 0) {
                ll_book_1.setVisibility(View.GONE);
                ll_book_2.setVisibility(View.GONE);
                ll_book_3.setVisibility(View.GONE);
                ll_book_4.setVisibility(View.GONE);
                return;
            }
            if (bookrecos.size() > 0) {
                MyPurchasedBooksData.RecommendItem book = bookrecos.get(0);
                Glide.with(context)
                        .load(book.cover)
                        .into(iv_book1);
                // Null or empty names and authors are shown as an empty string.
                tv_bookname1.setText(TextUtils.isEmpty(book.book_name) ? "" : book.book_name);
                tv_author1.setText(TextUtils.isEmpty(book.author_name) ? "" : book.author_name);
                // The new price is the kb value with the unit appended, so 30 shows as "30kb".
                tv_new_price1.setText(book.kb + "kb");
                // Only sale_status 1 shows the old price; any other value hides it, and visibility
                // is set on both paths.
                if (book.sale_status == 1) {
                    tv_old_price1.setVisibility(View.VISIBLE);
                    tv_old_price1.setText(book.oldkb + "kb");
                    // setFlags replaces the paint's whole flag set with exactly these two flags.
                    tv_old_price1.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线并加清晰
                } else {
                    tv_old_price1.setVisibility(View.GONE);
                }
                // The slot container opens the detail of the book captured in this block, through
                // a throttled listener.
                ClickUtils.setThrottledClickListener(ll_book_1, v -> {
                    BookDetailActivity.startActivity(context, book.book_id + "", book.book_name, 1);
                });
            }
            // Slots 2 to 4 repeat slot 1's steps with the next index and their own views.
            if (bookrecos.size() > 1) {
                MyPurchasedBooksData.RecommendItem book = bookrecos.get(1);
                Glide.with(context)
                        .load(book.cover)
                        .into(iv_book2);
                tv_bookname2.setText(TextUtils.isEmpty(book.book_name) ? "" : book.book_name);
                tv_author2.setText(TextUtils.isEmpty(book.author_name) ? "" : book.author_name);
                tv_new_price2.setText(book.kb + "kb");
                if (book.sale_status == 1) {
                    tv_old_price2.setVisibility(View.VISIBLE);
                    tv_old_price2.setText(book.oldkb + "kb");
                    tv_old_price2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线并加清晰
                } else {
                    tv_old_price2.setVisibility(View.GONE);
                }
                ClickUtils.setThrottledClickListener(ll_book_2, v -> {
                    BookDetailActivity.startActivity(context, book.book_id + "", book.book_name, 1);
                });
            }
            if (bookrecos.size() > 2) {
                MyPurchasedBooksData.RecommendItem book = bookrecos.get(2);
                Glide.with(context)
                        .load(book.cover)
                        .into(iv_book3);
                tv_bookname3.setText(TextUtils.isEmpty(book.book_name) ? "" : book.book_name);
                tv_author3.setText(TextUtils.isEmpty(book.author_name) ? "" : book.author_name);
                tv_new_price3.setText(book.kb + "kb");

                if (book.sale_status == 1) {
                    tv_old_price3.setVisibility(View.VISIBLE);
                    tv_old_price3.setText(book.oldkb + "kb");
                    tv_old_price3.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线并加清晰
                } else {
                    tv_old_price3.setVisibility(View.GONE);
                }
                ClickUtils.setThrottledClickListener(ll_book_3, v -> {
                    BookDetailActivity.startActivity(context, book.book_id + "", book.book_name, 1);
                });
            }
            if (bookrecos.size() > 3) {
                MyPurchasedBooksData.RecommendItem book = bookrecos.get(3);
                Glide.with(context)
                        .load(book.cover)
                        .into(iv_book4);
                tv_bookname4.setText(TextUtils.isEmpty(book.book_name) ? "" : book.book_name);
                tv_author4.setText(TextUtils.isEmpty(book.author_name) ? "" : book.author_name);
                tv_new_price4.setText(book.kb + "kb");

                if (book.sale_status == 1) {
                    tv_old_price4.setVisibility(View.VISIBLE);
                    tv_old_price4.setText(book.oldkb + "kb");
                    tv_old_price4.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线并加清晰
                } else {
                    tv_old_price4.setVisibility(View.GONE);
                }
                ClickUtils.setThrottledClickListener(ll_book_4, v -> {
                    BookDetailActivity.startActivity(context, book.book_id + "", book.book_name, 1);
                });
            }
        }
    }

    /**
     * Head row: tv_null holds the ll_null empty-state view and tv_goto_store is its store link.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_null)
        View tv_null;
        @Bind(R.id.tv_goto_store)
        TextView tv_goto_store;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData() {
            // The empty state shows only when there are no purchased books, and the store link
            // listener is registered only in that case.
            if (data.lists.size() <= 0) {
                tv_null.setVisibility(View.VISIBLE);
                ClickUtils.setThrottledClickListener(tv_goto_store, v -> {
                    FinishedBooksActivity.startActivity(context);
                });
            } else {
                tv_null.setVisibility(View.GONE);
            }
        }

    }
}
