/*
 * Fetches the user's bookshelf from the server, then reconciles the local greenDAO shelf table
 * against it before the result reaches the view. The request carries the token, any pending
 * deleted book ids and the preferred gender. A doOnNext step runs on an IO thread. It deletes rows
 * with priority 1, 3 or 4, backfills null priorities, removes local books the server no longer
 * lists, prunes deleted-ad records not dated today, and calls three view methods. Only
 * showUserBookshelf runs after the switch to the main thread.
 */
package com.ixneren.reader.ui.fragment.module.presenter;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.UserBookshelf;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.fragment.module.contract.BookshelfListModuleContract;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import test.greenDAO.bean.BookShelf;
import test.greenDAO.bean.DeletedAdEntity;
import test.greenDAO.dao.BookShelfDao;
import test.greenDAO.dao.DeletedAdEntityDao;

public class BookshelfListModulePresenter extends RxPresenter<BookshelfListModuleContract.View> implements BookshelfListModuleContract.Presenter<BookshelfListModuleContract.View> {
    private static final String TAG = "11";
    private BookApi bookApi;

    @Inject
    public BookshelfListModulePresenter(BookApi api) {
        bookApi = api;
    }

    @Override
    public void getUserBookshelf() {
        String token = ReaderApplication.getInstance().getToken();
        Map<String, String> map = new HashMap<>();
        // With no token the access_token key is left out entirely, so the request is still sent,
        // just without it.
        if (token != null) {
            map.put("access_token", token);
        }
        // The stored id string is forwarded unchanged, and only when it is non-empty.
        String deleteBookIDS = ConfigPreferences.getInstance().getString("SP_Delete_BookIDS");
        if (!TextUtils.isEmpty(deleteBookIDS)) {
            map.put("book_ids", deleteBookIDS);
        }
        // Falls back to 2 when no preference is stored and is sent as its decimal string, for
        // example "2".
        int hobbyGender = ConfigPreferences.getInstance().getInt(Constants.hobbyGenderKey, 2);
        map.put("gender", hobbyGender + "");

        // The first observeOn keeps the database work in doOnNext off the main thread. The final
        // observeOn moves only the subscriber's onNext to the main thread.
        Observable<UserBookshelf> subscribe = bookApi.getUserBookshelf(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<UserBookshelf>() {
                    @Override
                    public void call(UserBookshelf bookshelf) {
                        //删除其他类型的条目
                        BookShelfDao bookShelfDao = ReaderApplication.getInstance().getDaoSession().getBookShelfDao();
                        // These rows are removed before the query below, so priorities 1, 3 and 4
                        // never appear in the list shown.
                        List<BookShelf> deleteList = bookShelfDao.queryBuilder().whereOr(BookShelfDao.Properties.Priority.eq(1), BookShelfDao.Properties.Priority.eq(3), BookShelfDao.Properties.Priority.eq(4)).build().list();
                        bookShelfDao.deleteInTx(deleteList);
                        // Rows sort by priority ascending, then newest set-top time, last read
                        // time, last chapter update and add time, each key breaking ties of the
                        // one before.
                        List<BookShelf> bookShelfList = bookShelfDao.queryBuilder()
                                .orderAsc(BookShelfDao.Properties.Priority)
                                .orderDesc(BookShelfDao.Properties.Set_top_time)
                                .orderDesc(BookShelfDao.Properties.LastReaderTime)
                                .orderDesc(BookShelfDao.Properties.Last_update_chapter_time)
                                .orderDesc(BookShelfDao.Properties.AddShelfTime)
                                .build().list();
                        // Rows with a null priority get priority 5, data type 5 and update time 0.
                        // The whole list is written back in one transaction, and only if at least
                        // one row changed. The list is not re-sorted, so these rows keep their
                        // query position.
                        boolean needUpdate = false;
                        for (BookShelf item : bookShelfList) {
                            if (item.getPriority() == null) {
                                item.setPriority(5);
                                item.setData_type(5);
                                item.setLast_update_chapter_time(0L);
                                needUpdate = true;
                            }
                        }
                        if (needUpdate) {
                            bookShelfDao.updateInTx(bookShelfList);
                        }
                        // 取出来的数据判断是否是在服务端数据中存在，不存在就删除了
                        for (Iterator<BookShelf> shelfData = bookShelfList.iterator(); shelfData.hasNext(); ) {
                            BookShelf next = shelfData.next();
                            // An entry with book id 1 (a local book) is always kept. If the server
                            // shelf is empty, every other entry is removed.
                            boolean isRemain = next.getBookid() == 1;
                            for (UserBookshelf.DataBean.ShelfBean item : bookshelf.data.shelf) {
                                if (item.book_id == next.getBookid() || next.getBookid() == 1) {
                                    isRemain = true;
                                    break;
                                }
                            }
                            if (!isRemain) {
                                bookShelfDao.delete(next);
                                shelfData.remove();
                            }
                        }
                        // The view gets the reconciled list before the deleted-ad records are
                        // pruned.
                        mView.setBookshelfListData(bookShelfList);

                        //删除已经过期的删除广告数据条目
                        DeletedAdEntityDao deletedAdEntityDao = ReaderApplication.getInstance().getDaoSession().getDeletedAdEntityDao();
                        // A record survives only if DateUtils.isToday holds for its delete time in
                        // the device's time zone. A record deleted yesterday is removed from both
                        // the list and the table.
                        List<DeletedAdEntity> entities = deletedAdEntityDao.queryBuilder().build().list();
                        if (entities != null && entities.size() > 0) {
                            for (Iterator<DeletedAdEntity> entityIterator = entities.iterator(); entityIterator.hasNext(); ) {
                                DeletedAdEntity entity = entityIterator.next();
                                if (!DateUtils.isToday(entity.getDelete_time())) {
                                    entityIterator.remove();
                                    deletedAdEntityDao.delete(entity);
                                }
                            }
                            // This is only sent when the table had rows to begin with. After
                            // pruning, the list sent may be empty.
                            mView.setDeleteAdListData(entities);
                        }
                        mView.sortBookshelfData(bookshelf);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        // The subscription is registered with the base presenter. Errors reach
        // SampleProgressObserver's own handling, since only onNext is overridden here.
        addSubscrebe(subscribe.subscribe(new SampleProgressObserver<UserBookshelf>(mView) {
            @Override
            public void onNext(UserBookshelf bookshelf) {
                mView.showUserBookshelf(bookshelf);
            }
        }));
    }
}
