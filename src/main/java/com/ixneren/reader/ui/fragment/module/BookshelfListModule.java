package com.ixneren.reader.ui.fragment.module;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.model.UserBookshelf;
import com.ixneren.reader.support.ChangeBookshelfMode;
import com.ixneren.reader.support.RefreshBookShelfAdEvent;
import com.ixneren.reader.support.RefreshBookshelfEvent;
import com.ixneren.reader.ui.adapter.BookshelfListAdapter;
import com.ixneren.reader.ui.fragment.BookshelfFragmentNew;
import com.ixneren.reader.ui.fragment.module.contract.BookshelfListModuleContract;
import com.ixneren.reader.ui.fragment.module.presenter.BookshelfListModulePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import test.greenDAO.bean.BookShelf;
import test.greenDAO.bean.DeletedAdEntity;
import test.greenDAO.dao.BookShelfDao;

/**
 * The bookshelf's list of books: what is kept on this device, merged with the user's shelf on the
 * server each time it loads. The presenter hands the local rows, the adverts removed today and
 * the server's shelf over on a background thread, where the merge is written to the database;
 * the list shows the result on the main thread.
 */
public class BookshelfListModule extends BaseModule implements BookshelfListModuleContract.View {

    /** Server rows of these types (adverts and recommendations) are made anew on every load. */
    private static final int TYPE_AD = 1;
    private static final int TYPE_AD2 = 3;
    private static final int TYPE_RECOMMEND = 4;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Inject
    BookshelfListModulePresenter mPresenter;

    /** Shown by the adapter: changed in place on the main thread only. */
    private final List<BookShelf> mList = new ArrayList<>();
    private BookshelfListAdapter mAdapter;

    /** Filled on the presenter's thread during a load. */
    private List<BookShelf> mLoadedList = new ArrayList<>();
    private List<DeletedAdEntity> mDeletedAds = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.module_bookshelf_list;
    }

    @Override
    protected void configViews() {
        // mPresenter is injected here, so this must come before attachView.
        ReaderApplication.getInstance().getAppComponent().inject(this);
        mPresenter.attachView(this);
        // Unregistered in onDestroyView; the subscribers below touch views and the adapter.
        EventBus.getDefault().register(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds mList itself, so mList is only ever changed in place, never replaced.
        mAdapter = new BookshelfListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Rows on this device show at once, before the server answers.
        showLocalBookshelf();
        mPresenter.getUserBookshelf();
    }

    private BookShelfDao getBookshelfDao() {
        return ReaderApplication.getInstance().getDaoSession().getBookShelfDao();
    }

    /**
     * The shelf in the presenter's order: by priority, then pinned, read, updated and added time,
     * newest first.
     */
    private List<BookShelf> queryBookshelf() {
        // Priority holds data_type, as set in the merge, so rows sort by type first, lowest type
        // first.
        return getBookshelfDao().queryBuilder()
                .orderAsc(BookShelfDao.Properties.Priority)
                .orderDesc(BookShelfDao.Properties.Set_top_time)
                .orderDesc(BookShelfDao.Properties.LastReaderTime)
                .orderDesc(BookShelfDao.Properties.Last_update_chapter_time)
                .orderDesc(BookShelfDao.Properties.AddShelfTime)
                .build().list();
    }

    private void showLocalBookshelf() {
        mList.clear();
        mList.addAll(queryBookshelf());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the shelf from the server; after a sign-out the rows left on this device show at
     * once.
     */
    public void onRefresh(boolean isLogout) {
        if (isLogout) {
            showLocalBookshelf();
        }
        mPresenter.getUserBookshelf();
    }

    @Override
    public void setBookshelfListData(List<BookShelf> booShelfList) {
        // Clears the adverts removed by the last load; setDeleteAdListData must come after this
        // call or its list is lost.
        mLoadedList = booShelfList;
        mDeletedAds = new ArrayList<>();
    }

    @Override
    public void setDeleteAdListData(List<DeletedAdEntity> deletedAdEntitiesList) {
        mDeletedAds = deletedAdEntitiesList;
    }

    /**
     * Writes the server's shelf into the local one: books already here get the server's type and
     * newest chapter (a new chapter marks the book updated), the others are added, except adverts
     * that the user removed today. Merges run one at a time, each against the shelf as the one
     * before left it, so two loads out at once add a book once.
     */
    @Override
    public synchronized void sortBookshelfData(UserBookshelf userBookshelf) {
        // With no shelf in the answer nothing is written, and mLoadedList keeps what
        // setBookshelfListData gave.
        if (userBookshelf == null || userBookshelf.data == null || userBookshelf.data.shelf == null) {
            return;
        }
        // Read again here so this merge sees the rows a merge that just finished inserted.
        mLoadedList = queryBookshelf();
        BookShelfDao dao = getBookshelfDao();
        for (UserBookshelf.DataBean.ShelfBean item : userBookshelf.data.shelf) {
            if (isDeletedAd(item)) {
                continue;
            }
            BookShelf bookShelf = findLoaded(item);
            if (bookShelf == null) {
                // Adverts and recommendations always land here, since findLoaded never matches
                // them.
                dao.insert(newBookShelf(item));
            } else {
                // A null chapter id counts as changed. The update mark is only ever set here,
                // never cleared.
                if (bookShelf.getLastUpdateChatperId() == null || bookShelf.getLastUpdateChatperId() != item.last_update_chapter_id) {
                    bookShelf.setUpdate(true);
                }
                bookShelf.setLastUpdateChatperId(item.last_update_chapter_id);
                bookShelf.setLastUpdateChatperName(item.last_update_chapter_name);
                bookShelf.setLast_update_chapter_time(item.last_update_chapter_date);
                bookShelf.setData_type(item.data_type);
                // Priority follows data_type so that queryBookshelf orders the shelf by type.
                bookShelf.setPriority(item.data_type);
                bookShelf.setBook_status(item.book_status);
                dao.update(bookShelf);
            }
        }
        // The merged shelf, in shelf order, is what showUserBookshelf puts on screen.
        mLoadedList = queryBookshelf();
    }

    private boolean isAdvert(int dataType) {
        return dataType == TYPE_AD || dataType == TYPE_AD2 || dataType == TYPE_RECOMMEND;
    }

    private boolean isDeletedAd(UserBookshelf.DataBean.ShelfBean item) {
        // Recommendations (TYPE_RECOMMEND) never go through the removed-advert check.
        if (item.data_type != TYPE_AD && item.data_type != TYPE_AD2) {
            return false;
        }
        for (DeletedAdEntity entity : mDeletedAds) {
            // An advert counts as removed only if both its title and its URL match;
            // TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(entity.getTitle(), item.title) && TextUtils.equals(entity.getAd_url(), item.url)) {
                return true;
            }
        }
        return false;
    }

    private BookShelf findLoaded(UserBookshelf.DataBean.ShelfBean item) {
        if (isAdvert(item.data_type)) {
            return null;
        }
        for (BookShelf bookShelf : mLoadedList) {
            // Local books never match a server row, and a null book id is skipped before the
            // comparison.
            if (!bookShelf.getIsLocalBook() && bookShelf.getBookid() != null && bookShelf.getBookid() == item.book_id) {
                return bookShelf;
            }
        }
        return null;
    }

    private BookShelf newBookShelf(UserBookshelf.DataBean.ShelfBean item) {
        BookShelf bookShelf = new BookShelf();
        bookShelf.setBookid(item.book_id);
        // Adverts put their title and sub title into the name and author fields; recommendations
        // use the book name like any other book.
        boolean advert = item.data_type == TYPE_AD || item.data_type == TYPE_AD2;
        bookShelf.setBookname(advert ? item.title : item.book_name);
        bookShelf.setAuthor(advert ? item.sub_title : item.author_name);
        bookShelf.setAd_url(item.url);
        bookShelf.setCover(item.cover);
        bookShelf.setIntro(item.intro);
        bookShelf.setUid(String.valueOf(item.uid));
        bookShelf.setCategory1(String.valueOf(item.category_1));
        bookShelf.setCategory1_name(item.category_name_1);
        bookShelf.setCategory2(String.valueOf(item.category_2));
        bookShelf.setCategory2_name(item.category_name_2);
        bookShelf.setChapterid(item.bookmark_chapter_id);
        bookShelf.setLastReadChapteridName(item.bookmark_chapter_name);
        // A new row starts unread, with zero progress and read time, so it sorts after read rows
        // that share its priority and pin time.
        bookShelf.setProgress(0);
        bookShelf.setLastReaderTime(0L);
        bookShelf.setAddShelfTime(item.created_at);
        bookShelf.setLastUpdateChatperId(item.last_update_chapter_id);
        bookShelf.setLastUpdateChatperName(item.last_update_chapter_name);
        bookShelf.setLast_update_chapter_time(item.last_update_chapter_date);
        bookShelf.setBook_status(item.book_status);
        bookShelf.setIsLocalBook(false);
        bookShelf.setUpdate(false);
        bookShelf.setData_type(item.data_type);
        bookShelf.setPriority(item.data_type);
        return bookShelf;
    }

    @Override
    public void showUserBookshelf(UserBookshelf userBookshelf) {
        mList.clear();
        // Copied into mList so the adapter keeps the same list object.
        mList.addAll(mLoadedList);
        mAdapter.notifyDataSetChanged();
        Fragment parent = getParentFragment();
        // The shelf extras go to the parent only when the answer has data.
        if (parent instanceof BookshelfFragmentNew && userBookshelf.data != null) {
            ((BookshelfFragmentNew) parent).showShelfExtras(userBookshelf.data);
        }
        complete();
    }

    @Override
    public void showError(Exception e) {
        Fragment parent = getParentFragment();
        if (parent instanceof BookshelfFragmentNew) {
            ((BookshelfFragmentNew) parent).showError(e);
        }
    }

    @Override
    public void complete() {
        Fragment parent = getParentFragment();
        if (parent instanceof BookshelfFragmentNew) {
            ((BookshelfFragmentNew) parent).complete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookshelf(RefreshBookshelfEvent event) {
        showLocalBookshelf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAD(RefreshBookShelfAdEvent event) {
        mAdapter.refreshAD();
    }

    /**
     * Mode 0 shows the books as a list, any other mode as a grid of three.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBookshelfMode(ChangeBookshelfMode event) {
        if (event.mMode == 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes, so no event reaches a destroyed list.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroyView();
    }
}
