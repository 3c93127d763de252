/*
 * Builds a query map from the getData arguments and picks one of three requests, each with its own
 * observer. The three are getWellChosen with the plain observer, getWellChosen with the type
 * observer, and getWellChosenLabel with the label observer. Each observer sends its result to the
 * view's showItemDatas.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.ui.contract.DiscoverRecommendContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;

import javax.inject.Inject;

public class DiscoverRecommendPresenter extends RxPresenter<DiscoverRecommendContract.View> implements DiscoverRecommendContract.Presenter<DiscoverRecommendContract.View> {

    private BookApi mBookApi;

    @Inject
    public DiscoverRecommendPresenter(BookApi bookApi) {
        this.mBookApi = bookApi;
    }

    @Override
    public void getData(String client, int items, long date, int type, String sex_category,
                        String label) {
        // client is always set. sex_category is stored only when type is 3 (as "sex") or 9 (as
        // "category"); any other type drops it.
        HashMap<String, String> options = new HashMap<>();
        options.put("client", client);
        if (sex_category != null) {
            if (type == 3) {
                options.put("sex", sex_category);
            } else if (type == 9) {
                //类型
                options.put("category", sex_category);
            }
        }

        // For example, getData(c, 0, d, 3, "m", null) sends {client, sex=m, type=3} to
        // getWellChosen.
        if (items == 0) {
            options.put("type", "" + type);
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(mBookApi.getWellChosen(options), new DiscoverRecommendObserver(this, mView)));
        } else {
            // For example, getData(c, 2, d, 9, "x", null) sends {client, category=x, type=9} and
            // does not include the page number.
            if (type == 9) {
                //类型
                options.put("type", "" + type);

                addSubscrebe(RxHelper.subscribeOnIoObserveMain(mBookApi.getWellChosen(options), new DiscoverRecommendTypeObserver(this, mView)));
            } else {
                // In this branch type is sent as "2" whatever type was passed. For example,
                // getData(c, 2, d, 5, "x", "k") sends {client, page=2, type=2, key=k}, and
                // sex_category is dropped.
                options.put("page", "" + items);
                options.put("type", "2");

                if (label != null) {
                    options.put("key", label);
                }
                addSubscrebe(RxHelper.subscribeOnIoObserveMain(mBookApi.getWellChosenLabel(options), new DiscoverRecommendLabelObserver(this, mView)));
            }
        }
    }
}
