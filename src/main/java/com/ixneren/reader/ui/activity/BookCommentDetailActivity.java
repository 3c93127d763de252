/*
 * Shows one book review with its paged replies and lets the user answer it, with an emoji panel
 * that feeds the input box. startActivity passes the book id, review id and fans level as extras.
 * initDatas reads them, attaches the presenter and calls onRefresh, which clears the list and asks
 * for page 1. The presenter answers through showCommentDetail, which fills the header inflated in
 * configViews and appends replies, or through showError and complete. Tapping a reply sets the
 * input hint to an @-mention, and postComment sends the hint plus the text. replySuccess then
 * clears the box and reloads.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.common.OnRvItemClickListener;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.CommentDetail;
import com.ixneren.reader.ui.adapter.CommentDetailListAdapter;
import com.ixneren.reader.ui.contract.CommentDetailContract;
import com.ixneren.reader.ui.presenter.CommentDetailPresenter;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.ReaderUtils;
import com.ixneren.reader.utils.TimeUtils;
import com.ixneren.reader.utils.face.Face;
import com.ixneren.reader.utils.face.FaceManager;
import com.ixneren.reader.utils.face.FacesView;
import com.ixneren.reader.view.BookContentTextView;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.belsara.gluepudding.util.StringUtil;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

public class BookCommentDetailActivity extends
        BaseRVActivity<CommentDetail.Reply> implements OnRvItemClickListener<CommentDetail.Reply>,CommentDetailContract.View {
    private static final String INTENT_ID = "id";
    private static final String COMMENT_ID = "comment_id";
    /**
     * Book id from the INTENT_ID extra, or 0 when the extra is absent. It is sent with every
     * detail request and every reply.
     */
    private long bid;
    /**
     * Review id, kept as a string. postComment turns it into a number with Long.parseLong, so it
     * must hold digits by the time a reply is sent.
     */
    private String commentId;

    private static final String FANS_LEVEL = "fans_level";
    /**
     * Looked up with fansLevel in showCommentDetail to choose the drawable for the level badge. It
     * is created in initDatas.
     */
    private SparseIntArray levelMap;

    @Inject
    CommentDetailPresenter mPresenter;
    /**
     * Holds the header's views. It stays null until the header callback's onBindView runs, and
     * showCommentDetail writes through it.
     */
    HeaderViewHolder headerViewHolder;

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.comment_input_faces_view)
    FacesView facesView;
    @Bind(R.id.et_input)
    EditText commentEt;
    @Bind(R.id.btn_emo_switch)
    Button btn_emo_switch;

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Page number sent to the presenter, starting at 1. onRefresh resets it to 1 and onLoadMore
     * moves it forward.
     */
    private int start = 1;
    private int limit = 20;
    /**
     * True only while a load-more request is pending, so showError knows whether to undo the
     * increment of start.
     */
    private boolean loadingMore;

    /**
     * Fans level from the intent. Any value of 0 or more shows the level badge and narrows the
     * user name to 8 ems.
     */
    private int fansLevel = -1;

    /**
     * Callers pass the book id, the review id as a string and a fans level. All three travel as
     * intent extras and are read back in initDatas.
     */
    public static void startActivity(Context mContext, long id, String commentId, int fans_level) {
        mContext.startActivity(new Intent(mContext, BookCommentDetailActivity.class)
                .putExtra(INTENT_ID, id)
                .putExtra(COMMENT_ID, commentId)
                .putExtra(FANS_LEVEL,fans_level)
        );
    }

    @OnClick(R.id.btn_commit)
    public void postComment() {
        ActionHelper.runTask(mContext,()->{
            String token = ReaderApplication.getInstance().getToken();
            String msg = commentEt.getText().toString().trim();
            // Rejects input that is empty, blank or shorter than 5 characters after trimming. For
            // example, "abcd" is refused and "abcde" passes.
            if(TextUtils.isEmpty(msg) || msg.length() < 5 || StringUtil.isBlank(msg)){
                MessageUtils.showMessageForActivity(TAG,"回复内容至少5个字！");
                return;
            }
            // The hint is put in front of the text, so a reply started by tapping a reply carries
            // its "@name：" mention. With an empty hint, only the text is sent.
            mPresenter.replyComment(bid,Long.parseLong(commentId),commentEt.getHint().toString() + msg,null,token);
            // The keyboard is hidden once the request has gone to the presenter. The typed text
            // stays until replySuccess clears it.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if(imm != null){
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, CommentDetail.Reply item) {
    }

    @Override
    public void showCommentDetail(CommentDetail commentDetail) {
        // Any response ends a pending load-more, so a later error does not roll the page number
        // back.
        loadingMore = false;
        //显示书评和回复
        if(commentDetail!=null){
            // Loads the avatar cropped to a circle, with the default head icon shown until the
            // image arrives.
            Glide.with(mContext).load(commentDetail.topic.marks.avatar)
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.default_headicon).into(headerViewHolder.avatar_img);

            // The badge takes space beside the name, so the name gets 8 ems with the badge and 9
            // without it.
            if(fansLevel >= 0){
                headerViewHolder.user_level_icon_iv.setVisibility(View.VISIBLE);
                headerViewHolder.user_level_icon_iv.setImageResource(levelMap.get(fansLevel));
                headerViewHolder.tv_username.setMaxEms(8);
            }else{
                headerViewHolder.user_level_icon_iv.setVisibility(View.GONE);
                headerViewHolder.tv_username.setMaxEms(9);
            }

            if(commentDetail.topic.is_prime==1){
                headerViewHolder.iv_comment_chosen.setVisibility(View.VISIBLE);
            }
            if(commentDetail.topic.is_top==1){
                headerViewHolder.iv_comment_top.setVisibility(View.VISIBLE);
            }


            headerViewHolder.tv_username.setText(commentDetail.topic.marks.nick_name);
            headerViewHolder.tv_publishtime.setText(TimeUtils.formatTimeAgo(commentDetail.topic.created_at));
            // Newlines become <br> so that Html.fromHtml keeps the line breaks. toString() then
            // drops the markup but keeps the breaks as plain text.
            String content = commentDetail.topic.content.replace("\n","<br>");
            // Every "[打赏]" gets a trailing space, and the last one is covered by the reward icon.
            // For example, "好书[打赏]" becomes "好书[打赏] " and the span covers characters 2 to 6.
            if(!TextUtils.isEmpty(content) && content.contains("[打赏]")){
                String target_text = "[打赏]";
                String replacedString = Html.fromHtml(content).toString().replace(target_text, target_text + " ");
                ImageSpan imageSpan = new ImageSpan(mContext, R.drawable.reward_comment_icon);
                SpannableString spannableString = new SpannableString(replacedString);
                spannableString.setSpan(imageSpan, replacedString.lastIndexOf(target_text),
                        replacedString.lastIndexOf(target_text) + target_text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                headerViewHolder.tv_content.setText(spannableString);
                headerViewHolder.tv_content.setLineSpacing(1.F,1.F);
            }else{
                // Without the reward tag, the reward icon is hidden and the plain text is shown.
                headerViewHolder.reward_hb_icon.setVisibility(View.GONE);
                headerViewHolder.tv_content.setText(Html.fromHtml(content).toString());
            }
            //评论数量
            headerViewHolder.tv_comment_count.setText(commentDetail.total_num+"");

            // Replies are appended, not replaced. onRefresh empties the adapter before it requests
            // page 1, so a refresh does not duplicate rows.
            mAdapter.addAll(commentDetail.data);
        }
    }

    @Override
    public void replySuccess() {
        // Clears both the text and the @-mention hint, so the next reply goes to the review
        // itself. It then reloads from page 1 so the new reply appears.
        commentEt.setText("");
        commentEt.setHint("");
        ReaderUtils.clearClipboard(mContext);
        onRefresh();
        MessageUtils.showMessageForActivity(TAG,"回复成功");
    }

    @Override
    public void replyFail() {
    }

    /**
     * Views of the header layout inflated in configViews. The constructor binds them with
     * ButterKnife.
     */
    static class HeaderViewHolder {
        @Bind(R.id.avatar_img)
        ImageView avatar_img;
        @Bind(R.id.username)
        TextView tv_username;
        @Bind(R.id.publishtime)
        TextView tv_publishtime;
        @Bind(R.id.title)
        BookContentTextView tv_content;
        @Bind(R.id.rl_top)
        RelativeLayout rl_top;

        @Bind(R.id.rating_container)
        View rating_container;
        @Bind(R.id.bookclub_ratingbar)
        RatingBar bookclub_ratingbar;
        @Bind(R.id.bookclub_ratingbar_text)
        TextView tv_star;
        @Bind(R.id.tv_comment_count)
        TextView tv_comment_count;
        @Bind(R.id.iv_comment_chosen)
        ImageView iv_comment_chosen;
        @Bind(R.id.iv_comment_top)
        ImageView iv_comment_top;
        @Bind(R.id.user_level_icon_iv)
        ImageView user_level_icon_iv;
        @Bind(R.id.reward_hb_icon)
        ImageView reward_hb_icon;
        public HeaderViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_comment_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        // The toolbar's own title is blanked, and the heading is shown in tv_title instead.
        mCommonToolbar.setTitle("");
        tv_title.setText("书评详情");
    }

    @Override
    public void initDatas() {
        levelMap = new SparseIntArray();
        bid = getIntent().getLongExtra(INTENT_ID, 0L);
        commentId = getIntent().getStringExtra(COMMENT_ID);
        // When the extra is missing this defaults to 0. Because 0 counts as a level, the badge is
        // then shown.
        fansLevel = getIntent().getIntExtra(FANS_LEVEL,0);
        // The presenter is attached before onRefresh below sends the first request.
        mPresenter.attachView(this);


        // Starting with an empty hint means postComment puts nothing in front of a reply to the
        // review.
        commentEt.setHint("");
        initAdapter(CommentDetailListAdapter.class, true, true,
                View.inflate(mContext, R.layout.empty_page_container, null));
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void configViews() {
        facesView.setOnFaceOptionsListener(new FacesView.OnFaceOptionsListener() {
            @Override
            public void onFaceSelect(Face face) {
                // FaceManager turns the face into a span-bearing string. It is inserted at the
                // cursor, or appended when there is no cursor (index -1) or the cursor sits at the
                // end.
                SpannableString faceText = FaceManager.getInstance().createFaceSpan(mContext, face.getId(),
                        face.getText(), commentEt);
                int index = commentEt.getSelectionStart();
                Editable editable = commentEt.getEditableText();
                if (index < 0 || index >= editable.length()) {
                    editable.append(faceText);
                } else {
                    editable.insert(index, faceText);
                }
            }

            @Override
            public void onFaceDelete() {
                int selection = commentEt.getSelectionStart();
                // Only the text before the cursor is examined. If it ends in "]", everything from
                // the last "[" up to the cursor is removed. For example, "hi[smile]" with the
                // cursor at 9 deletes characters 2 to 9 and leaves "hi". Otherwise a single
                // character is deleted.
                String text = commentEt.getText().toString().substring(0, selection);
                if (selection > 0) {
                    String text2 = text.substring(selection - 1);
                    if ("]".equals(text2)) {
                        int start = text.lastIndexOf("[");
                        int end = selection;
                        // a lone "]" without a matching "[" is removed as a single character
                        if (start >= 0) {
                            commentEt.getText().delete(start, end);
                            return;
                        }
                    }
                    commentEt.getText().delete(selection - 1, selection);
                }
            }
        });
        // The header layout is inflated by this callback and bound into headerViewHolder, which
        // showCommentDetail then fills.
        mAdapter.addHeader(new BaseRecyclerAdapter.ExtraViewCallback() {

            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(BookCommentDetailActivity.this).inflate(R.layout.hearder_comment_detail, parent, false);
            }

            @Override
            public void onBindView(View headerView) {
                headerViewHolder = new HeaderViewHolder(headerView);
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh restarts paging at page 1, drops any pending load-more and empties the list
        // before the request. showCommentDetail's append therefore starts from an empty list.
        mRecyclerView.setRefreshing(true);
        start = 1;
        loadingMore = false;
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        mPresenter.getCommentDetail(start, limit, commentId, bid);

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // start is advanced before the request; showError rolls it back if this load fails.
        start++;
        loadingMore = true;
        mPresenter.getCommentDetail(start, limit, commentId, bid);
    }

    @Override
    public void showError(Exception error) {
        // showError also reports a failed reply, which must not move the page back.
        if (loadingMore) {
            loadingMore = false;
            start--;
        }
        // The refresh spinner stops whether or not a load-more was pending.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }


    /**
     * Gives the list a fixed height by setting its weight to 0. unlockContainerHeightDelayed
     * restores a weight of 1 so the list fills the space again. Both casts require the list to sit
     * inside a LinearLayout.
     */
    private void lockContainerHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.weight = 0.0F;
    }

    public void unlockContainerHeightDelayed() {
        ((LinearLayout.LayoutParams) mRecyclerView.getLayoutParams()).weight = 1.0F;
    }

    /**
     * 点击表情
     */
    @OnClick(R.id.btn_emo_switch)
    public void clickEmotionButton() {
        // Toggles the emoji panel: hiding it turns the button gray, and showing it turns the
        // button green.
        if (this.facesView.getVisibility() == View.VISIBLE) {
            this.btn_emo_switch.setBackgroundResource(R.drawable.bookclub_emotion_gray);
            this.facesView.setVisibility(View.GONE);
            return;
        } else {
            this.btn_emo_switch.setBackgroundResource(R.drawable.bookclub_emotion_green);
            this.facesView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position) {
        //回复模块
        CommentDetail.Reply reply = mAdapter.getItem(position);
        this.commentEt.setHint("@" + reply.marks.nick_name + "：");
    }
}
