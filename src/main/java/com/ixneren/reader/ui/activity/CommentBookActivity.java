/*
 * Collects a review title, its text and a star rating for the book id from the launch intent, and
 * hands them to CommentBookPresenter. The presenter reports back through commentSuccess,
 * commentFail and showFansCommentBg. configViews uses both bookId and the presenter, so it relies
 * on initDatas having run first, and onDestroy detaches the presenter that initDatas attached.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseFullScreenActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.FansCommentBgResult;
import com.ixneren.reader.ui.contract.CommentBookContract;
import com.ixneren.reader.ui.presenter.CommentBookPresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.MessageUtils;

import javax.inject.Inject;

/**
 * 写书评: a title, the review and a star rating for a book, posted to its comment area. The
 * writer's fan title for the book shows above the form.
 */
public class CommentBookActivity extends BaseFullScreenActivity implements CommentBookContract.View {

    /**
     * startActivity and initDatas must use this same key, or the id does not arrive.
     */
    private static final String INTENT_BOOK_ID = "bookId";

    @Bind(R.id.et_comment_title)
    EditText mEtTitle;
    @Bind(R.id.et_comment_content)
    EditText mEtContent;
    @Bind(R.id.rb_comment_star)
    RatingBar mRbStar;
    @Bind(R.id.tv_comment_fans_title)
    TextView mTvFansTitle;
    @Bind(R.id.tv_comment_submit)
    TextView mTvSubmit;

    @Inject
    CommentBookPresenter mPresenter;

    private long bookId;

    public static void startActivity(Context context, long bookId) {
        context.startActivity(new Intent(context, CommentBookActivity.class).putExtra(INTENT_BOOK_ID, bookId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_book;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText(R.string.comment_book_title);
    }

    @Override
    public void initDatas() {
        // A missing extra yields 0, and that value is still passed to the presenter as the book
        // id.
        bookId = getIntent().getLongExtra(INTENT_BOOK_ID, 0L);
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        super.configViews();
        ClickUtils.setThrottledClickListener(mTvSubmit, v -> {
            String title = mEtTitle.getText().toString().trim();
            String content = mEtContent.getText().toString().trim();
            // Both fields are trimmed first, so input made only of spaces counts as empty and
            // nothing is posted.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                MessageUtils.showMessageForActivity(TAG, getString(R.string.comment_book_empty));
                return;
            }
            // getRating returns a float, and the cast drops the fraction, so 3.5 stars is sent as
            // 3.
            mPresenter.postComment(bookId, title, content, (int) mRbStar.getRating());
        });
        // Requested once, while the views are set up. The answer arrives in showFansCommentBg.
        mPresenter.getFansCommentBg(bookId);
    }

    @Override
    public void commentSuccess() {
        MessageUtils.showMessageForActivity(TAG, getString(R.string.comment_book_success));
        // After a successful post the screen closes and returns to whatever started it.
        finish();
    }

    @Override
    public void commentFail() {
        MessageUtils.showMessageForActivity(TAG, getString(R.string.comment_book_fail));
    }

    @Override
    public void showFansCommentBg(FansCommentBgResult result) {
        // If any level of the response is missing, the fans title keeps the text the layout gave
        // it.
        if (result != null && result.data != null && result.data.fans_info != null) {
            mTvFansTitle.setText(result.data.fans_info.title);
        }
    }

    @Override
    public void showError(Exception e) {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter that initDatas attached, before the base class tears down.
        mPresenter.detachView();
        super.onDestroy();
    }
}
