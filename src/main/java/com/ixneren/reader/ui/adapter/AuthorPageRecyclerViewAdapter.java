/*
 * Shows an author's page as one scrolling list. It can start with a pair of header rows, an avatar
 * and name banner followed by the intro text, and then has one book row per entry in the page
 * data. The constructor fixes the row types once into typeList. getItemViewType and getItemCount
 * read that list, while onBindViewHolder reads the AuthorPageData live, so changes to the data
 * after construction are not reflected in the row count. Binding maps each book row back to a data
 * index by subtracting the header count. Tapping a book row opens its detail screen.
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixneren.reader.R;
import com.ixneren.reader.model.AuthorPageData;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class AuthorPageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the row type constants. SOURCE retention keeps the annotation only at compile
     * time, so the values travel as plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ITEM_TYPE {
        int HEADER = 0;
        int COMMENT = 1;
        int AUTHOR_WRITE_OTHER = 2;
        int HEADER0 = 3;
    }

    private LayoutInflater mLayoutInflater;
    private Context context;

    private AuthorPageData authorPageData;
    /**
     * Holds one entry per row, in display order, and is filled once by the constructor.
     */
    private List<Integer> typeList = new ArrayList<>();


    public AuthorPageRecyclerViewAdapter(Context context, AuthorPageData authorPageData) {
        this.authorPageData = authorPageData;
        // The headers are added only when author_info is present. HEADER0 comes first so the
        // banner sits above the intro.
        if (authorPageData.author_info != null) {
            typeList.add(ITEM_TYPE.HEADER0);
            typeList.add(ITEM_TYPE.HEADER);
        }
        // Only the number of data entries matters here, and each adds one COMMENT row. For
        // example, three books with author info give types [3, 0, 1, 1, 1].
        if (authorPageData.data != null) {
            for (AuthorPageData.DataBean dataBean : authorPageData.data) {
                typeList.add(ITEM_TYPE.COMMENT);
            }
        }
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.HEADER) {
            return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.head_author_pager_intro, parent, false));
        } else if (viewType == ITEM_TYPE.HEADER0) {
            return new HeaderView0Holder(mLayoutInflater.inflate(R.layout.header_author_page, parent, false));
        }
        // Any other type, including COMMENT, inflates the single-book row layout.
        return new ItemAuthorWriteOtherHolder(mLayoutInflater.inflate(R.layout.item_one_book, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides which bind runs. This works because each
        // view type creates exactly one holder class.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindData(context, authorPageData, position);
        } else if (holder instanceof HeaderView0Holder) {
            ((HeaderView0Holder) holder).bindData(context, authorPageData, position);
        } else {

            ItemAuthorWriteOtherHolder writeOtherHolder = (ItemAuthorWriteOtherHolder) holder;
            // Book rows come after the header rows, so row p reads data index p minus the header
            // count, e.g. row 2 reads entry 0 when both headers exist.
            final AuthorPageData.DataBean dataBean = authorPageData.data.get(position - (authorPageData.author_info != null ? 2 : 0));
            writeOtherHolder.bindData(context, dataBean);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return typeList.get(position);
    }

    @Override
    public int getItemCount() {
        // The count comes from typeList, so it equals the header rows plus the data entries seen
        // at construction.
        return authorPageData == null ? 0 : typeList.size();
    }

    public class HeaderView0Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_author_avatar)
        ImageView img_author_avatar;
        @Bind(R.id.tv_author_level)
        TextView tv_author_level;
        @Bind(R.id.tv_author_name)
        TextView tv_author_name;

        @Bind(R.id.rl_bg)
        View rl_bg;


        public HeaderView0Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Context context, AuthorPageData authorPageData, int position) {
            // GlideCircleTransform crops the avatar to a circle, and the level text is cleared on
            // every bind.
            Glide.with(context).load(authorPageData.author_info.avatar).transform(new GlideCircleTransform(context)).into(img_author_avatar);
            tv_author_level.setText("");
            tv_author_name.setText(authorPageData.author_info.nick_name);

            // The background is loaded into a 500 by 100 SimpleTarget and set on rl_bg in
            // onResourceReady, because rl_bg is a plain View and not an ImageView target.
            Glide.with(context).load(R.drawable.authorpage_bg).into(new SimpleTarget<GlideDrawable>(500, 100) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    rl_bg.setBackground(resource);
                }
            });
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_intro)
        TextView tv_intro;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Context context, AuthorPageData authorPageData, int position) {
            // A null intro hides the text view; otherwise the intro text is shown.
            if (authorPageData.author_info.info == null) {
                tv_intro.setVisibility(View.GONE);
            } else {
                tv_intro.setText(authorPageData.author_info.info);
            }

        }
    }


    public class ItemAuthorWriteOtherHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.iv_cover_tag)
        ImageView iv_tag;
        @Bind(R.id.tv_title)
        TextView tv_bookname;
        @Bind(R.id.tv_content)
        TextView tv_intro;
        @Bind(R.id.tv_author)
        TextView tv_author;
        @Bind(R.id.tv_tag_1)
        TextView tv_tag1;
        @Bind(R.id.tv_tag_2)
        TextView tv_tag2;

        public ItemAuthorWriteOtherHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final Context context, final AuthorPageData.DataBean dataBean) {
            // default_cover is shown until the remote cover finishes loading.
            Glide.with(context).load(dataBean.cover).placeholder(R.drawable.default_cover).into(iv_cover);
            tv_bookname.setText(dataBean.book_name);
            tv_intro.setText(dataBean.intro);
            tv_author.setText(dataBean.author_name);
            tv_tag1.setText(dataBean.category_name_2);
            // The throttled listener captures this row's dataBean. It passes the id as a string
            // and the book name to BookDetailActivity.
            ClickUtils.setThrottledClickListener(itemView, view -> BookDetailActivity.startActivity(context, "" + dataBean.id, dataBean.book_name, 1));
        }

    }


}
