/*
 * Loads the book room's category list through BookApi and hands it to the view after one
 * reordering step. The response is shown only when both the result and its data list are non-null.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.CategoryList;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.BookRoomContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class BookRoomPresenter extends RxPresenter<BookRoomContract.View> implements BookRoomContract.Presenter<BookRoomContract.View> {

    private static String TAG = "BookRoomPresenter";

    private BookApi bookApi;

    @Inject
    public BookRoomPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }


    @Override
    public void getBookRoomList() {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getCategoryList(), new SampleProgressObserver<CategoryList>(mView) {
            @Override
            public void onNext(CategoryList categoryList) {
                if (categoryList != null && categoryList.data != null) {
                    // 把“出版”分类移到列表末尾
                    if(!categoryList.data.isEmpty() && categoryList.data.get(0).name.contains("出版")){
                        categoryList.data.add(categoryList.data.size(), categoryList.data.get(0));
                        categoryList.data.remove(0);
                    }
                    mView.showBookRoomList(categoryList);
                }
            }
        }));
    }
}
