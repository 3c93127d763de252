/*
 * Loads the shelf through the presenter into hasList and the adapter, and keeps the ticked books
 * in deleteList, which the select-all toggle and the public getters share. Deleting sends the ids
 * of the non-local books to the presenter as one comma-separated string. When every ticked book is
 * local, it goes straight to onFinishdeleteBookshelf instead. That method removes all ticked rows
 * from the database, posts a shelf refresh and closes the screen.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.support.RefreshBookshelfEvent;
import com.ixneren.reader.ui.adapter.ManageBookshelfListAdapter;
import com.ixneren.reader.ui.contract.ManageBookshelfContract;
import com.ixneren.reader.ui.presenter.ManageBookshelfPresenter;
import com.ixneren.reader.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import test.greenDAO.bean.BookShelf;

/**
 * 书架管理: the shelf's books with a check box each; the ticked ones leave the shelf, on the
 * server too for books that are not local files.
 */
public class ManageBookshelfActivity extends BaseRVActivity<BookShelf> implements ManageBookshelfContract.View {

    @Bind(R.id.tv_select_all)
    TextView mTvSelectAll;
    @Bind(R.id.tv_delete)
    TextView mTvDelete;

    @Inject
    ManageBookshelfPresenter mPresenter;

    /**
     * Every book last shown; select-all copies from it.
     */
    private final List<BookShelf> hasList = new ArrayList<>();
    /**
     * Books ticked for removal. getDeleteList hands out this same list, so changes made through it
     * decide what is deleted.
     */
    private final List<BookShelf> deleteList = new ArrayList<>();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ManageBookshelfActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_bookshelf;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText(R.string.manage_bookshelf_title);
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(ManageBookshelfListAdapter.class, false, false);
        ClickUtils.setThrottledClickListener(mTvSelectAll, v -> {
            // Cleared first, so select-all never adds a book twice and cancel leaves nothing
            // ticked.
            deleteList.clear();
            // The label's text is the toggle's state: it must equal manage_bookshelf_select_all
            // for select-all to run.
            if (getString(R.string.manage_bookshelf_select_all).equals(mTvSelectAll.getText().toString())) {
                deleteList.addAll(hasList);
                setFullString(getString(R.string.manage_bookshelf_cancel));
            } else {
                setFullString(getString(R.string.manage_bookshelf_select_all));
            }
            // With three books ticked, the button reads the delete string followed by "(3)"; with
            // none, it reads the plain string.
            setDeleteBtnString(deleteList.isEmpty() ? getString(R.string.manage_bookshelf_delete)
                    : getString(R.string.manage_bookshelf_delete) + "(" + deleteList.size() + ")");
            // Redraws the rows so the check boxes follow the new list.
            mAdapter.notifyDataSetChanged();
        });
        ClickUtils.setThrottledClickListener(mTvDelete, v -> deleteSelected());
        mPresenter.getBookshelf();
    }

    public List<BookShelf> getDeleteList() {
        return deleteList;
    }

    public List<BookShelf> getHasList() {
        return hasList;
    }

    public void setFullString(String text) {
        mTvSelectAll.setText(text);
    }

    public void setDeleteBtnString(String text) {
        mTvDelete.setText(text);
    }

    /**
     * Local files leave the shelf at once; the other books after the server has dropped them.
     */
    private void deleteSelected() {
        // With nothing ticked, the tap does nothing.
        if (deleteList.isEmpty()) {
            return;
        }
        List<String> serverIds = new ArrayList<>();
        for (BookShelf bookShelf : deleteList) {
            if (!bookShelf.getIsLocalBook()) {
                serverIds.add(String.valueOf(bookShelf.getBookid()));
            }
        }
        if (serverIds.isEmpty()) {
            onFinishdeleteBookshelf();
        } else {
            // Ids 12 and 40 are sent as "12,40"; the local rows are removed only when
            // onFinishdeleteBookshelf runs.
            mPresenter.deleteBookshelf(TextUtils.join(",", serverIds));
        }
    }

    @Override
    public void showBookshelf(List<BookShelf> data) {
        // deleteList is left as it is here.
        hasList.clear();
        hasList.addAll(data);
        mAdapter.clear();
        mAdapter.addAll(data);
    }

    @Override
    public void onFinishdeleteBookshelf() {
        // Local and server books alike are deleted from the database, since they all sit in
        // deleteList.
        for (BookShelf bookShelf : deleteList) {
            ReaderApplication.getInstance().getDaoSession().getBookShelfDao().delete(bookShelf);
        }
        EventBus.getDefault().post(new RefreshBookshelfEvent(""));
        // The screen closes after each deletion.
        finish();
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void showError(Exception e) {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
