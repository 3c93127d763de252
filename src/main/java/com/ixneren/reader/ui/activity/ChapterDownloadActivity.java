/*
 * Lets the user tick chapters of a book, volume by volume, and sends each ticked chapter to
 * ChapterDownloadService after buying any that cost coins. showBookDirectory builds groups,
 * children and chapters together so they share indices: position (g, c) is the same chapter in
 * each. The click handler, refreshPrice, download and startDownload all walk the lists that way.
 * initDatas attaches the presenter and registers on EventBus before configViews asks for the
 * directory, and onDestroy undoes both.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.model.ChapterSubscribeBean;
import com.ixneren.reader.model.ChildItem;
import com.ixneren.reader.model.GroupItem;
import com.ixneren.reader.model.SubscribeResult;
import com.ixneren.reader.service.ChapterDownloadService;
import com.ixneren.reader.support.RefreshDownloadChapterPrice;
import com.ixneren.reader.ui.adapter.ChapterDownloadExpandListAdapter;
import com.ixneren.reader.ui.contract.ChapterDownloadContract;
import com.ixneren.reader.ui.presenter.ChapterDownloadPresenter1;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.justwayward.reader.manager.CacheManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 批量下载: a book's chapters by volume, each ticked to download; chapters that cost coins are
 * bought first (the sum shows at the bottom), then every ticked chapter is downloaded. Chapters
 * already downloaded cannot be ticked.
 */
public class ChapterDownloadActivity extends BaseActivity implements ChapterDownloadContract.View {

    /**
     * bookId arrives as a string extra and is parsed in initDatas.
     */
    private static final String INTENT_BOOK_ID = "bookId";
    private static final String INTENT_TITLE = "title";

    @Bind(R.id.elv_chapters)
    ExpandableListView mListView;
    @Bind(R.id.tv_download_price)
    TextView mTvPrice;
    @Bind(R.id.tv_download)
    TextView mTvDownload;

    @Inject
    ChapterDownloadPresenter1 mPresenter;

    private long bookId;
    private String bookName;
    /**
     * Each list has one entry per volume; children holds the row state (ticked, downloaded) that
     * the adapter shows.
     */
    private final List<GroupItem> groups = new ArrayList<>();
    private final List<List<ChildItem>> children = new ArrayList<>();
    /** The chapters behind children, in the same places. */
    private final List<List<BookDirectoryList.Chatper>> chapters = new ArrayList<>();
    private ChapterDownloadExpandListAdapter mAdapter;

    public static void startActivity(Context context, String bookId, String title) {
        context.startActivity(new Intent(context, ChapterDownloadActivity.class)
                .putExtra(INTENT_BOOK_ID, bookId).putExtra(INTENT_TITLE, title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter_download;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText(R.string.chapter_download_title);
    }

    @Override
    public void initDatas() {
        // Long.parseLong throws NumberFormatException when the extra is missing or not a number,
        // so the caller must pass a numeric id.
        bookId = Long.parseLong(getIntent().getStringExtra(INTENT_BOOK_ID));
        bookName = getIntent().getStringExtra(INTENT_TITLE);
        mPresenter.attachView(this);
        // Registered so refreshPrice also runs when a RefreshDownloadChapterPrice event is posted.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        // The adapter is given these same list objects, and each change to them is followed by
        // notifyDataSetChanged.
        mAdapter = new ChapterDownloadExpandListAdapter(this, mListView, groups, children);
        mListView.setAdapter(mAdapter);
        mListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            ChildItem item = children.get(groupPosition).get(childPosition);
            // Downloaded rows cannot be toggled; returning true marks the click as handled either
            // way.
            if (!item.isDownloaded()) {
                item.setSelected(!item.isSelected());
                mAdapter.notifyDataSetChanged();
                refreshPrice(null);
            }
            return true;
        });
        // Throttled against repeated taps.
        ClickUtils.setThrottledClickListener(mTvDownload, v -> download());
        refreshPrice(null);
        mPresenter.getBookDirectory(bookId);
    }

    /**
     * A chapter costs coins only when its price is above 0 and it is neither free (free == 1) nor
     * already bought (subscribe == 1); a chapter with price 20 and subscribe 1 adds 0.
     */
    private boolean needsBuying(BookDirectoryList.Chatper chapter) {
        return chapter.price > 0 && chapter.free != 1 && chapter.subscribe != 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPrice(RefreshDownloadChapterPrice event) {
        int count = 0;
        int price = 0;
        for (int g = 0; g < children.size(); g++) {
            for (int c = 0; c < children.get(g).size(); c++) {
                // Every ticked chapter adds to the count, but only those that need buying add to
                // the price: ticking chapters priced 10, 0 and 15, where the 15 one is bought,
                // gives count 3 and price 10.
                if (children.get(g).get(c).isSelected()) {
                    count++;
                    BookDirectoryList.Chatper chapter = chapters.get(g).get(c);
                    if (needsBuying(chapter)) {
                        price += chapter.price;
                    }
                }
            }
        }
        mTvPrice.setText(getString(R.string.chapter_download_price, count, price));
    }

    /**
     * The ticked chapters that cost coins are bought; the download starts when the server has
     * answered (or at once when nothing needs buying).
     */
    private void download() {
        List<String> toBuy = new ArrayList<>();
        // Records whether anything is ticked, since an empty toBuy can mean free ticks or no
        // ticks.
        boolean any = false;
        for (int g = 0; g < children.size(); g++) {
            for (int c = 0; c < children.get(g).size(); c++) {
                if (children.get(g).get(c).isSelected()) {
                    any = true;
                    BookDirectoryList.Chatper chapter = chapters.get(g).get(c);
                    if (needsBuying(chapter)) {
                        toBuy.add(String.valueOf(chapter.id));
                    }
                }
            }
        }
        if (!any) {
            return;
        }
        // When only free, already bought or zero-price chapters are ticked, no server call is
        // made.
        if (toBuy.isEmpty()) {
            startDownload();
        } else {
            ChapterSubscribeBean bean = new ChapterSubscribeBean();
            // The request carries the application's current token.
            bean.access_token = ReaderApplication.getInstance().getToken();
            bean.app_key = "YOUR_APP_KEY";
            // The ids go as one comma-separated string, for example 101,102,105.
            bean.chapter_ids = TextUtils.join(",", toBuy);
            mPresenter.subscribe(bookId, bean);
        }
    }

    @Override
    public void showBookDirectory(BookDirectoryList result) {
        // All three lists are cleared together so their indices stay aligned; earlier ticks are
        // lost because new ChildItems are made.
        groups.clear();
        children.clear();
        chapters.clear();
        if (result != null && result.data != null && result.data.volumes != null) {
            for (BookDirectoryList.Volume volume : result.data.volumes) {
                List<ChildItem> items = new ArrayList<>();
                List<BookDirectoryList.Chatper> volumeChapters = new ArrayList<>();
                boolean allDownloaded = true;
                // A volume with no chapter list still adds a group with no rows, and it counts as
                // all downloaded.
                if (volume.chapters != null) {
                    for (BookDirectoryList.Chatper chapter : volume.chapters) {
                        // A chapter counts as downloaded when the cache returns a file for this
                        // book and chapter id under "Free".
                        boolean downloaded = CacheManager.getInstance().getChapterFile(String.valueOf(bookId), chapter.id, "Free") != null;
                        // One missing chapter clears the volume's flag: cached, cached, missing
                        // gives false.
                        allDownloaded &= downloaded;
                        items.add(new ChildItem(chapter.name, chapter.price, chapter.free, chapter.subscribe, downloaded));
                        volumeChapters.add(chapter);
                    }
                }
                groups.add(new GroupItem(volume.name, allDownloaded));
                children.add(items);
                chapters.add(volumeChapters);
            }
        }
        mAdapter.notifyDataSetChanged();
        refreshPrice(null);
    }

    /**
     * Each bought chapter, matched by id across all volumes, is marked as subscribed, so
     * needsBuying is false for it afterwards. The price line is not refreshed here and no download
     * is started.
     */
    @Override
    public void successSubscribe(List<SubscribeResult.DataBean.SuccessChaptersBean> successChapters, boolean isBatch) {
        for (SubscribeResult.DataBean.SuccessChaptersBean bought : successChapters) {
            for (List<BookDirectoryList.Chatper> volumeChapters : chapters) {
                for (BookDirectoryList.Chatper chapter : volumeChapters) {
                    if (chapter.id == bought.id) {
                        chapter.subscribe = 1;
                    }
                }
            }
        }
    }

    @Override
    public void failSubscribe(List<SubscribeResult.DataBean.SuccessChaptersBean> successChapters) {
        // Only a message is shown; the ticks stay, so the user can try again.
        MessageUtils.showMessageForActivity(TAG, getString(R.string.chapter_download_buy_failed));
    }

    /**
     * Each ticked chapter is downloaded by the download service, one after another.
     */
    @Override
    public void startDownload() {
        // Starts one service per ticked chapter, in group order, whether or not the chapter was
        // bought.
        for (int g = 0; g < children.size(); g++) {
            for (int c = 0; c < children.get(g).size(); c++) {
                if (children.get(g).get(c).isSelected()) {
                    Intent intent = new Intent(this, ChapterDownloadService.class)
                            .putExtra(ChapterDownloadService.BOOK_ID, bookId)
                            .putExtra(ChapterDownloadService.CHAPTER_ID, chapters.get(g).get(c).id)
                            .putExtra(ChapterDownloadService.BOOK_NAME, bookName);
                    startService(intent);
                }
            }
        }
        MessageUtils.showMessageForActivity(TAG, getString(R.string.chapter_download_started));
        // The screen closes right after the starts are requested.
        finish();
    }

    @Override
    public void onFinishOnAddBookshelf(BaseBean resultData, boolean shouldRefresh) {
    }

    @Override
    public void showUserInfo(AcountInfoResult result) {
        // The account info is stored in MainActivity's static field.
        MainActivity.sAcountInfoResult = result;
    }

    @Override
    public void showError(Exception e) {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initDatas, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroy();
    }
}
