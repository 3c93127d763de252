/*
 * Reuses the online directory screen for a book on the shelf: the list comes from the shelf
 * entry's file through the presenter, and a tapped chapter opens that entry in the reader.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.model.BookDirectoryList;

import test.greenDAO.bean.BookShelf;

/**
 * The directory of a local text file of the shelf: its chapters as the file is split into them.
 */
public class BookDirectoryLocalActivity extends BookDirectoryActivity {

    /**
     * Holds the id of the shelf row, not the entry itself; loadDirectory reads the entry back from
     * the database.
     */
    private static final String INTENT_BOOKSHELF = "bookShelf";

    private BookShelf bookShelf;

    public static void startActivity(Context context, BookShelf bookShelf, String chapterId) {
        context.startActivity(intent(context, bookShelf, chapterId));
    }

    static Intent intent(Context context, BookShelf bookShelf, String chapterId) {
        return new Intent(context, BookDirectoryLocalActivity.class)
                .putExtra(INTENT_BOOK_ID, bookShelf.getBookid())
                .putExtra(INTENT_CHAPTER_ID, chapterId)
                .putExtra(INTENT_BOOKSHELF, bookShelf.getId());
    }

    @Override
    protected void loadDirectory() {
        // A missing extra gives id 0; when no row is found, no request is made and the list stays
        // empty.
        long id = getIntent().getLongExtra(INTENT_BOOKSHELF, 0L);
        bookShelf = ReaderApplication.getInstance().getDaoSession().getBookShelfDao().load(id);
        if (bookShelf != null) {
            mPresenter.getBookDirectoryFromLocal(bookShelf.getFilePath());
        }
    }

    @Override
    protected void openChapter(BookDirectoryList.Chatper chapter) {
        // Needs the entry found in loadDirectory. The chosen chapter and a progress of 0 are set
        // on this entity before it goes to the reader.
        bookShelf.setChapterid(chapter.id);
        bookShelf.setProgress(0);
        ReaderMainActivity.startActivity(mContext, bookShelf);
    }
}
