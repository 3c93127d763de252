/*
 * Shows one recommended book as a gift card with its cover, name and author, and turns a tap into
 * a jump to the book's detail screen. newInstance stores the Book in the arguments Bundle under
 * DATA, and initDatas reads it back into mBookInfo. configViews then fills the bound views from
 * mBookInfo, so configViews relies on initDatas having run first.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.statistics.RecommendBooksBean;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ImageLoader2;

public class NewUserGiftFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_book_cover)
    ImageView mIvBookCover;
    @Bind(R.id.ll_root)
    LinearLayout ll_root;
    @Bind(R.id.tv_book_name)
    TextView mTvBookName;
    @Bind(R.id.tv_author)
    TextView mTvAuthor;

    private RecommendBooksBean.BookData.Book mBookInfo;
    private static final String DATA = "book_data";


    public static NewUserGiftFragment newInstance(RecommendBooksBean.BookData.Book book) {
        NewUserGiftFragment fragment = new NewUserGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, book);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_newusergift;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void attachView() {
    }


    @Override
    public void initDatas() {
        initArguments();
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The cast expects the value that newInstance stored under DATA, and a missing key
            // yields null.
            mBookInfo = (RecommendBooksBean.BookData.Book) arguments.getSerializable(DATA);
        }
    }

    @Override
    public void configViews() {
        ImageLoader2.loadImage(mContext, mBookInfo.cover, mIvBookCover);
        mTvBookName.setText(mBookInfo.book_name);
        mTvAuthor.setText(mBookInfo.author_name);
        // Clicks anywhere on the root layout go through ClickUtils' throttled listener. Each
        // handled click starts the detail screen with the book's id and name plus a fixed 1, then
        // finishes the host activity so the gift screen is left behind.
        ClickUtils.setThrottledClickListener(ll_root, view -> {
            BookDetailActivity.startActivity(mContext, mBookInfo.book_id, mBookInfo.book_name, 1);
            getActivity().finish();
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
