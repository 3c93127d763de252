/*
 * Shows the user's bookshelf as a list of saved books, optionally preceded by a single
 * recommendation banner row. The books come from the list given to the constructor. The banner
 * appears once setRecommentInfo supplies a non-empty list, which also triggers a full refresh.
 * getItemViewType, getItemCount and onBindViewHolder all test the same condition, a non-null,
 * non-empty recommendation list, and while it holds, every book row shifts down by one position.
 * Book rows open the reader on click and a manage dialog on long press, while the banner opens the
 * recommended book's detail page.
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
import com.ixneren.reader.model.UserBookshelfResult;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ReaderUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import test.greenDAO.bean.BookShelf;

/**
 * 书架适配
 */
public class BookShelfRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference, not copied, so changes the caller makes to the list show after a notify
     * call.
     */
    private List<BookShelf> mList;
    private List<UserBookshelfResult.RecommendInfoBean> mRecommendInfo;
    private RecyclerView mRecyclerView;

    public BookShelfRecyclerViewAdapter(Context context, List<BookShelf> mList, RecyclerView mRecyclerView) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mList = mList;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is the recommendation banner; 2 and any other value fall through to the book
        // row.
        switch (viewType) {
            case 1:
                return new RecommentViewHolder(mLayoutInflater.inflate(R.layout.bookshelf_recomment_item, parent, false));
            case 2:
            default:
                return new Item1ViewHolder(mLayoutInflater.inflate(R.layout.bookshelf_list_item, parent, false));
        }
    }

    public void setRecommentInfo(List<UserBookshelfResult.RecommendInfoBean> recommendInfo) {
        mRecommendInfo = recommendInfo;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Item1ViewHolder) {
            Item1ViewHolder item1ViewHolder = (Item1ViewHolder) holder;
            // getItemViewType(0) == 1 means the banner occupies row 0, so books start at 1: with a
            // banner and three books, position 2 binds mList index 1.
            position = getItemViewType(0) == 1 ? (position - 1) : position;
            item1ViewHolder.bindData(context, mList.get(position));
        } else if (holder instanceof RecommentViewHolder) {
            ((RecommentViewHolder) holder).bindData(context, mRecommendInfo);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 can be the banner, and only while mRecommendInfo has entries.
        if (mRecommendInfo != null && mRecommendInfo.size() > 0 && position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        // Counts one recommendation row at most, however many recommendations there are.
        return mList.size() + (mRecommendInfo != null && mRecommendInfo.size() > 0 ? 1 : 0);
    }

    public class Item1ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_bookname)
        TextView tv_bookname;
        @Bind(R.id.tv_author)
        TextView tv_author;
        @Bind(R.id.tv_read_time)
        TextView tv_read_time;
        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.tv_progress)
        TextView tv_progress;
        @Bind(R.id.iv_update)
        ImageView iv_update;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Context context, BookShelf shelf) {
            // Local books hand the whole BookShelf to the reader, while others pass the book id,
            // chapter id and saved progress; the viewBookshelf tracking event fires after the
            // reader is started.
            ClickUtils.setThrottledClickListener(itemView, v -> {
                if (shelf.getIsLocalBook()) {
                    ReaderMainActivity.startActivity(context, shelf);
                } else {
                    ReaderMainActivity.startActivity(itemView.getContext(), shelf.getBookid(), shelf.getChapterid(), shelf.getProgress());
                }
                StatisticsTracker.getInstance().track("viewBookshelf", shelf);
            });
            // throttleFirst keeps only the first long press in each 500 ms window; only remote
            // books get the manage dialog, and local books ignore long presses.
            RxView.longClicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
                if (!shelf.getIsLocalBook()) {
                    ReaderUtils.showManageBookDialog(context, shelf);
                }
            });
            // Elapsed time is measured from the last read if there is one, otherwise from when the
            // book was shelved, in whole minutes by integer division.
            long lastReadTime = shelf.getLastReaderTime();
            long addShelfTime = shelf.getAddShelfTime();
            long curTime = System.currentTimeMillis();
            long diffMin;
            if (lastReadTime > 0) {
                diffMin = (curTime - lastReadTime) / 1000 / 60;
            } else {
                diffMin = (curTime - addShelfTime) / 1000 / 60;
            }
            StringBuilder readTimeSb = new StringBuilder();
            // Branches are tested in order, so overlapping bounds go to the earlier branch: 10
            // minutes lands in the ten-minute bucket and 30 in the half-hour one. For example, 45
            // minutes matches 30 to 59. A negative difference, from a timestamp in the future,
            // matches nothing and gets the final long-ago text.
            if (diffMin == 0) {
                readTimeSb.append("刚刚");
            } else if (diffMin >= 1 && diffMin < 2) {
                readTimeSb.append("一分钟前");
            } else if (diffMin >= 2 && diffMin < 3) {
                readTimeSb.append("两分钟前");
            } else if (diffMin >= 3 && diffMin < 4) {
                readTimeSb.append("三分钟前");
            } else if (diffMin >= 4 && diffMin < 5) {
                readTimeSb.append("四分钟前");
            } else if (diffMin >= 5 && diffMin < 6) {
                readTimeSb.append("五分钟前");
            } else if (diffMin >= 6 && diffMin < 11) {
                readTimeSb.append("十分钟内");
            } else if (diffMin >= 10 && diffMin < 31) {
                readTimeSb.append("半小时内");
            } else if (diffMin >= 30 && diffMin < 60) {
                readTimeSb.append("一小时内");
            } else if (diffMin >= 60 && diffMin < 60 * 2) {
                readTimeSb.append("一小时前");
            } else if (diffMin >= 60 * 2 && diffMin < 60 * 3) {
                readTimeSb.append("两小时前");
            } else if (diffMin >= 60 * 3 && diffMin < 60 * 4) {
                readTimeSb.append("三小时前");
            } else if (diffMin >= 60 * 4 && diffMin < 60 * 24) {
                readTimeSb.append("一天内");
            } else if (diffMin >= 60 * 24 && diffMin < 60 * 48) {
                readTimeSb.append("两天内");
            } else if (diffMin >= 60 * 48 && diffMin < 60 * 24 * 7) {
                readTimeSb.append("一周内");
            } else {
                readTimeSb.append("很久以前");
            }
            // The suffix says whether the time refers to reading or to adding, matching the
            // timestamp chosen above.
            if (lastReadTime > 0) {
                readTimeSb.append("读过");
            } else {
                readTimeSb.append("加入");
            }

            // With an update, the author field is reused for the latest chapter name; INVISIBLE
            // hides the badge but keeps its space, so the row layout does not shift.
            if (shelf.getUpdate()) {
                iv_update.setVisibility(View.VISIBLE);
                tv_author.setText(shelf.getLastUpdateChatperName());
            } else {
                iv_update.setVisibility(View.INVISIBLE);
                tv_author.setText(shelf.getAuthor());
            }
            tv_read_time.setText(readTimeSb.toString());
            tv_progress.setText("进度：" + shelf.getLastReadChapteridName());
            tv_bookname.setText(shelf.getBookname());
            Glide.with(context).load(shelf.getCover()).placeholder(R.drawable.default_cover).into(iv_cover);
        }
    }

    public class RecommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_message)
        TextView tv_message;

        public RecommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the first recommendation is shown, with newlines removed; on an empty list the
         * early return leaves the row's earlier text and click as they were.
         */
        public void bindData(Context context, List<UserBookshelfResult.RecommendInfoBean> mRecommendInfo) {
            if (mRecommendInfo == null || mRecommendInfo.size() == 0) {
                return;
            }
            UserBookshelfResult.RecommendInfoBean recommendInfoBean = mRecommendInfo.get(0);
            tv_message.setText(recommendInfoBean.intro.replaceAll("\n", ""));
            // Selecting the TextView is what lets marquee ellipsizing scroll, if that ellipsize
            // mode is set.
            tv_message.setSelected(true);


            // The click logs a ButtonClick statistics event, then opens the recommended book's
            // detail page with its id as a string, its name and 1.
            ClickUtils.setThrottledClickListener(itemView, v -> {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shujia", "gonggao"));
                BookDetailActivity.startActivity(context, recommendInfoBean.book_id + "", recommendInfoBean.book_name, 1);
            });

        }
    }

}
