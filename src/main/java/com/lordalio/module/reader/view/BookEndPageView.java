/*
 * Builds and drives the end-of-book page shown below the last chapter. It inflates the layout,
 * asks the presenter for book details and end-of-book status, fills a three-slot recommendation
 * panel, and can add an ad. The constructor registers it on the event bus, so callers must pair it
 * with onDestroy. When OnUserSeeBookEndViewEvent arrives, it fetches the status and tries to load
 * an ad. Recommendation covers download on a background task into imgPathCaches, then
 * RecommendObserver fills the panel in pages of three through the shared start field. Content
 * changes post RefreshReadEndPageEvent.
 */
package com.lordalio.module.reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.ReaderEndData;
import com.ixneren.reader.support.OnUserSeeBookEndViewEvent;
import com.ixneren.reader.support.RefreshReadEndPageEvent;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.ixneren.reader.ui.presenter.BookReadPresenter;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.DensityUtils;
import com.ixneren.reader.utils.DialogUtils;
import com.ixneren.reader.utils.ImageLoader2;
import com.ixneren.reader.utils.RxHelper;
import com.lordalio.config.ADSwitcher;
import com.belsara.gluepudding.ad.ADProxy;
import com.belsara.gluepudding.ad.ADProxyFactory;
import com.belsara.gluepudding.ad.interfaces.ADData;
import com.belsara.gluepudding.util.ImageCacheUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class BookEndPageView {

    private View contentView;
    private ViewGroup ll_text;
    private ViewGroup otherBookContainer;  //推荐
    private ViewGroup ll_subscribe_update;  // 订阅更新提醒


    private String bookId;
    BookReadPresenter mPresenter;
    Context context;
    private BookDetail bookDetail;

    private ImageView iv_dashang_bg;


    public BookEndPageView(Context context,String bookId, BookReadPresenter presenter) {
        EventBus.getDefault().register(this);
        this.bookId = bookId;
        this.context = context;
        this.mPresenter = presenter;
        initView(context);
        setSubscribeUpdateVis(View.GONE);
        // For the book id "1" no detail request is made, so no recommendations arrive through this
        // path.
        if(!this.bookId.equals("1"))
        mPresenter.getBookdetail(this.bookId);
    }


    public void onDestroy(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null endData leaves ll_text as initView set it. Non-null data makes ll_text visible and
     * posts RefreshReadEndPageEvent.
     */
    public void showStatusData(ReaderEndData endData) {
        if (endData != null) {
            ll_text.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new RefreshReadEndPageEvent());
        }
    }


    /**
     * 设置推荐页
     */
    public void showRecommendBook(BookDetail detail) {
        this.bookDetail=detail;
        // The recommendation layout is added only while the container is empty, so later calls
        // reuse the same otherBook view.
        if (otherBookContainer.getChildCount() == 0) {
            otherBookContainer.addView(otherBook);
        }

        Observable<Void> inOb = Observable.fromCallable(() -> {
            if (detail.recommend != null) {
                int size = detail.recommend.size();
                for (int i = 0; i < size; i++) {

                    BookDetail.RecommendBean recommendBean = detail.recommend.get(i);
                    //获取本地缓存后的地址
                    File file = Glide.with(context).load(recommendBean.cover).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    // Paths are keyed by the cover's position in detail.recommend, the same
                    // indexes changeData reads back.
                    imgPathCaches.put(i, file.getAbsolutePath());
                }
            }
            return null;
        });
        // RecommendObserver gets no BaseView and keeps its own reference to detail, which the
        // change button uses later.
        RecommendObserver outOb = new RecommendObserver(this, null, detail);
        RxHelper.subscribeOnIoObserveMain(inOb, outOb);
    }

    private SparseArray<String> imgPathCaches = new SparseArray<>();
    /**
     * Index of the first of the three recommendations shown. The change button in
     * RecommendObserver moves it forward by 3 and wraps it to 0 past the end.
     */
    int start = 0;

    View otherBook ;


    /**
     * Fills up to three slots from recommendations start, start+1 and start+2. A slot with no
     * matching entry keeps its earlier content. With 7 recommendations and start 6, only the first
     * slot changes.
     */
    final void changeData(Context context, BookDetail ds, View detailView) {
        if (ds == null || ds.recommend == null) {
            return;
        }
        int size = ds.recommend.size();
        ImageView iv_first = detailView.findViewById(R.id.iv_first);
        ImageView iv_second = detailView.findViewById(R.id.iv_second);
        ImageView iv_three = detailView.findViewById(R.id.iv_three);
        TextView tv_author1 = detailView.findViewById(R.id.tv_author1);
        TextView tv_bookname1 = detailView.findViewById(R.id.tv_bookname1);
        TextView tv_author2 = detailView.findViewById(R.id.tv_author2);
        TextView tv_bookname2 = detailView.findViewById(R.id.tv_bookname2);
        TextView tv_author3 = detailView.findViewById(R.id.tv_author3);
        TextView tv_bookname3 = detailView.findViewById(R.id.tv_bookname3);
        BookDetail.RecommendBean recommendBean = null;
        String path;
        if ((size > 0 + start)) {
            recommendBean = ds.recommend.get(0 + start);
            path = imgPathCaches.get(0 + start);
            try {
                // The cover comes from the locally cached file. If reading it throws, for example
                // because no path was cached for this index, Glide loads it from the cover URL
                // instead.
                Bitmap bitmap = ImageLoader2.getLocalBitmap(path);
                iv_first.setImageBitmap(bitmap);
            } catch (Exception e) {
                Glide.with(context).load(recommendBean.cover).into(iv_first);
            }
            tv_author1.setText(recommendBean.author_name);
            tv_bookname1.setText(recommendBean.title);
            // recommendBean is reassigned for each slot, so each click lambda captures its own
            // final copy.
            BookDetail.RecommendBean finalRecommendBean = recommendBean;
            ClickUtils.setThrottledClickListener(iv_first,
                    v -> BookDetailActivity.startActivity(context, finalRecommendBean.book_id + "", finalRecommendBean.title, 1));
        }

        if ((size > 1 + start)) {
            recommendBean = ds.recommend.get(1 + start);
            path = imgPathCaches.get(1 + start);
            try {
                Bitmap bitmap = ImageLoader2.getLocalBitmap(path);
                iv_second.setImageBitmap(bitmap);
            } catch (Exception e) {
                Glide.with(context).load(recommendBean.cover).into(iv_second);
            }
            tv_author2.setText(recommendBean.author_name);
            tv_bookname2.setText(recommendBean.title);
            BookDetail.RecommendBean finalRecommendBean = recommendBean;
            ClickUtils.setThrottledClickListener(iv_second,
                    v -> BookDetailActivity.startActivity(context, finalRecommendBean.book_id + "", finalRecommendBean.title, 1));
        }

        if ((size > 2 + start)) {
            recommendBean = ds.recommend.get(2 + start);
            path = imgPathCaches.get(2 + start);
            try {
                Bitmap bitmap = ImageLoader2.getLocalBitmap(path);
                iv_three.setImageBitmap(bitmap);
            } catch (Exception e) {
                Glide.with(context).load(recommendBean.cover).into(iv_three);
            }
            tv_author3.setText(recommendBean.author_name);
            tv_bookname3.setText(recommendBean.title);
            BookDetail.RecommendBean finalRecommendBean = recommendBean;
            ClickUtils.setThrottledClickListener(iv_three,
                    v -> BookDetailActivity.startActivity(context, finalRecommendBean.book_id + "", finalRecommendBean.title, 1));
        }
        EventBus.getDefault().post(new RefreshReadEndPageEvent());
    }


    private View gameAd;

    public void initAd() {

        // The ad is allowed only if 312dp plus the current heights of the recommendation container
        // and subscribe row fit inside the page. At 3 px per dp that is 936 + 600 + 150 = 1686 px,
        // so a 1600 px page gets no ad.
        int h = (DensityUtils.dip2px(context, 312.0F) + otherBookContainer.getHeight() + ll_subscribe_update.getHeight());

        if (h > contentView.getHeight()){
            return;  //判断页内容是否超出，决定是否展示广告
        }

        String channel = ADSwitcher.getChannel("location_read_book_end");
        // The channel, key and app id all come from ADSwitcher for the same slot name. A null
        // proxy means no ad, and each call creates a new proxy and listener.
        final ADProxy adProxy = ADProxyFactory.create("location_read_book_end", channel, 0, ADSwitcher.getkey("location_read_book_end", channel), ADSwitcher.getAppID(channel));
        if(adProxy != null){
            adProxy.setListener(new AdProxyListener(this, adProxy));
            adProxy.loadAD(context);
        }
    }


    /**
     * The ad view is inflated on the first call only, with its layout chosen by that call's type.
     * Later ads reuse it even when their type differs, and only the click target moves to the
     * latest proxy.
     */
    final void showAd(ADData ad, int type, ADProxy adProxy) {
        if (null == gameAd) {
            int rootId;
            if (type == 0) {
                rootId = R.layout.layout_ad_bookend;
            } else {
                rootId = R.layout.layout_ad_bookend_bg;
            }
            gameAd = View.inflate(context, rootId, null);
            otherBookContainer.addView(gameAd);
        }
        // clicks go to the proxy that served the ad shown now
        gameAd.setOnClickListener(v ->
                adProxy.onClicked(gameAd));

        // The bitmap is expected in ImageCacheUtil already, put there by AdImageListener or found
        // cached when AdProxyListener checked needLoadFromNet.
        Bitmap adBitmap = ImageCacheUtil.get(ad.getImage());
        ImageView iv_gameCenter_title = gameAd.findViewById(R.id.layout_ad_icon);
        iv_gameCenter_title.setImageBitmap(adBitmap);
        if (type > 0) {
            EventBus.getDefault().post(new RefreshReadEndPageEvent());
        } else {
            // The icon keeps its layout height and gets a width from the image's aspect ratio. A
            // 300x100 image at height 40 becomes 120 wide.
            float scale = (float) (adBitmap.getWidth() * 1.0 / (adBitmap.getHeight() * 1.0));
            ViewGroup.LayoutParams lParams = iv_gameCenter_title.getLayoutParams();  //取图标当前的布局参数
            lParams.width = (int) (scale * lParams.height);  // 按图片宽高比设置宽度
            lParams.height = (lParams.height);
            iv_gameCenter_title.setLayoutParams(lParams);

            TextView tv = gameAd.findViewById(R.id.layout_ad_title);
            // A title in the form "left#right" is shown as 14dp dark text followed by 10dp text in
            // the main color. split drops trailing empty parts, so "left#" gives one part and is
            // shown unchanged, like any title without exactly one '#'.
            String[] title = ad.getTitle().split("#");
            if (title.length == 2) {
                String titleStrLeft = title[0], titleStrRight = title[1];
                SpannableStringBuilder builder = new SpannableStringBuilder(titleStrLeft);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_color_33));
                builder.setSpan(colorSpan, 0, titleStrLeft.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(14, true), 0, titleStrLeft.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                builder.append(titleStrRight);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(contentView.getResources().getColor(R.color.main));
                builder.setSpan(colorSpan2, titleStrLeft.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(10, true), titleStrLeft.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(builder);
                if(title.length > 2 && !TextUtils.isEmpty(title[2])){
                    TextView tvGoto = gameAd.findViewById(R.id.tv_goto_game);
                    tvGoto.setText(title[2]);
                }
            } else {
                tv.setText(ad.getTitle());
            }

            TextView tv2 = gameAd.findViewById(R.id.layout_ad_subtitle);
            tv2.setText(ad.getDesc());

            EventBus.getDefault().post(new RefreshReadEndPageEvent());
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView attaches it.
     */
    private View.OnClickListener listener = new BookEndClickListener(this);


    /**
     * Runs on the main thread each time the event is posted. Every call requests the status again
     * and may start another ad load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSeeBookEndViewEvent(OnUserSeeBookEndViewEvent event) {
       mPresenter.getBookEndStatus(bookId);

        initAd();
    }

    private View ll_payment;

    private void initView(Context context) {
        this.context = context;
        // The layout is inflated without a parent, and getContentView hands it out for the caller
        // to attach.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_read_book_end, null);
        otherBookContainer = contentView.findViewById(R.id.ll_other_container);  //包含换一批
        ll_subscribe_update = contentView.findViewById(R.id.ll_subscribe_update);
        ll_text = contentView.findViewById(R.id.ll_text);

        iv_dashang_bg= contentView.findViewById(R.id.iv_dashang_bg);

        otherBook= View.inflate(context, R.layout.layout_end_book_recommend, null);

        ImageView iv_back = contentView.findViewById(R.id.iv_back);
        // The back button needs the context to be a ReaderMainActivity, because it casts the
        // context to finish it.
        ClickUtils.setThrottledClickListener(iv_back, v -> {
            ((ReaderMainActivity) context).finish();
        });
        ClickUtils.setThrottledClickListener(ll_subscribe_update, v -> {
            // Cancel does nothing. Confirm runs setSubscribeUpdate for this book through
            // ActionHelper.runTask.
            DialogUtils.showConfirmDialog(context, "是否开启更新提醒", "开启后将在我的>我的消息>通知中接收更新提醒", "取消", (dialog, which) -> {

            }, "确定", (dialog, which) -> {
                ActionHelper.runTask(context, () -> mPresenter.setSubscribeUpdate(bookId));
            });
        });

        ll_payment = contentView.findViewById(R.id.ll_payment);
        contentView.findViewById(R.id.tv_dashang_1).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_goto_payment).setOnClickListener(listener);

        // Logged-out users see ll_text at once. For logged-in users it stays INVISIBLE, keeping
        // its space, until showStatusData receives data.
        if (!ReaderApplication.getInstance().isLogined()) {
            ll_text.setVisibility(View.VISIBLE);
        } else {
            ll_text.setVisibility(View.INVISIBLE);
        }
    }

    public void setSubscribeUpdateVis(int visibility) {
        ll_subscribe_update.setVisibility(visibility);
    }

    public View getContentView() {
        // The constructor has already built the view, so this only rebuilds it if contentView has
        // become null.
        if (null == contentView) {
            initView(context);
        }
        return contentView;
    }

}
