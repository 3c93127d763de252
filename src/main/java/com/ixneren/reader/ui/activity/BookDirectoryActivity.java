/*
 * Shows a book's chapters as one flat scrolling list and either opens the reader at a tapped
 * chapter or, when started for a result, hands the chapter id back. initDatas reads the book and
 * current chapter ids from the intent and attaches the presenter. configViews then sets the
 * adapter and calls loadDirectory, and the presenter answers through showBookDirectory, showError
 * and complete. A subclass replaces two steps: loadDirectory and openChapter.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.ui.adapter.BookDirectoryListAdapter;
import com.ixneren.reader.ui.contract.BookDirectoryContract;
import com.ixneren.reader.ui.presenter.BookDirectoryPresenter1;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 目录: a book's chapters, volume after volume, the chapter being read picked out; a tap reads
 * the chapter.
 */
public class BookDirectoryActivity extends BaseRVActivity<BookDirectoryList.Chatper> implements BookDirectoryContract.View {

    /**
     * Extra keys, also used by the local subclass and as the key of the result intent.
     */
    protected static final String INTENT_BOOK_ID = "bookId";
    protected static final String INTENT_CHAPTER_ID = "chapterId";

    @Inject
    BookDirectoryPresenter1 mPresenter;

    protected long bookId;
    /**
     * Kept as a string and compared with the text form of each chapter id; null matches no
     * chapter.
     */
    private String chapterId;

    public static void startActivity(Context context, long bookId, String chapterId) {
        context.startActivity(intent(context, bookId, chapterId));
    }

    static Intent intent(Context context, long bookId, String chapterId) {
        return new Intent(context, BookDirectoryActivity.class)
                .putExtra(INTENT_BOOK_ID, bookId).putExtra(INTENT_CHAPTER_ID, chapterId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rv_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText(R.string.book_directory_title);
    }

    @Override
    public void initDatas() {
        // With no extra, the book id is 0.
        bookId = getIntent().getLongExtra(INTENT_BOOK_ID, 0L);
        chapterId = getIntent().getStringExtra(INTENT_CHAPTER_ID);
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(BookDirectoryListAdapter.class, false, false);
        loadDirectory();
    }

    protected void loadDirectory() {
        mPresenter.getBookDirectory(bookId);
    }

    @Override
    public void showBookDirectory(BookDirectoryList result) {
        List<BookDirectoryList.Chatper> chapters = new ArrayList<>();
        // Flat index of the current chapter. It stays 0 when nothing matches, so the list then
        // opens at the top.
        int selected = 0;
        if (result != null && result.data != null && result.data.volumes != null) {
            for (BookDirectoryList.Volume volume : result.data.volumes) {
                if (volume.chapters == null) {
                    continue;
                }
                for (BookDirectoryList.Chatper chapter : volume.chapters) {
                    // Every chapter's flag is rewritten, so an old selection is cleared; if
                    // several chapters match, the last one sets the scroll position.
                    chapter.is_selected = String.valueOf(chapter.id).equals(chapterId) ? 1 : 0;
                    if (chapter.is_selected == 1) {
                        // This is taken before the add, so it is the chapter's index in the flat
                        // list: with volumes of 3 and 2 chapters, the second chapter of the second
                        // volume gives 3 + 1 = 4.
                        selected = chapters.size();
                    }
                    chapters.add(chapter);
                }
            }
        }
        // The whole list is replaced, so a second answer does not add to the first.
        mAdapter.clear();
        mAdapter.addAll(chapters);
        mRecyclerView.scrollToPosition(selected);
    }

    @Override
    public void onItemClick(int position) {
        BookDirectoryList.Chatper chapter = mAdapter.getItem(position);
        // opened by the reader: the chosen chapter goes back to it
        if (getCallingActivity() != null) {
            // Uses the same key as the incoming extra and carries the id as text.
            setResult(RESULT_OK, new Intent().putExtra(INTENT_CHAPTER_ID, String.valueOf(chapter.id)));
        } else {
            openChapter(chapter);
        }
        finish();
    }

    protected void openChapter(BookDirectoryList.Chatper chapter) {
        ReaderMainActivity.startActivity(mContext, bookId, chapter.id, 0);
    }

    @Override
    public void showError(Exception e) {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
