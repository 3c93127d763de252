/*
 * Handles the getWellChosen request made when items is nonzero and type is 9. It tells the view
 * about each emission but does not pass the response on.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.observer.SampleProgressObserver;

class DiscoverRecommendTypeObserver extends SampleProgressObserver<WellChosenData> {

    final DiscoverRecommendPresenter presenter;

    DiscoverRecommendTypeObserver(DiscoverRecommendPresenter presenter, BaseContract.BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(WellChosenData wellChosenData) {
        //无数据
        presenter.mView.showItemDatas(null);
    }
}
