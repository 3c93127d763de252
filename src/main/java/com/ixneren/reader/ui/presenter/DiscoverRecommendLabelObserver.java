/*
 * Sends the result of the label query, which DiscoverRecommendPresenter makes through
 * getWellChosenLabel, to the view's showItemDatas without changing it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.observer.SampleProgressObserver;

class DiscoverRecommendLabelObserver extends SampleProgressObserver<WellChosenData> {

    final DiscoverRecommendPresenter presenter;

    DiscoverRecommendLabelObserver(DiscoverRecommendPresenter presenter, BaseContract.BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(WellChosenData wellChosenData) {
        // The presenter's view is read when the result arrives.
        presenter.mView.showItemDatas(wellChosenData);
    }
}
