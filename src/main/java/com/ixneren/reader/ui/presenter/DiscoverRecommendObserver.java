/*
 * Sends the getWellChosen result for the items == 0 request in DiscoverRecommendPresenter to the
 * view's showItemDatas without changing it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.observer.SampleProgressObserver;

class DiscoverRecommendObserver extends SampleProgressObserver<WellChosenData> {

    final DiscoverRecommendPresenter presenter;

    DiscoverRecommendObserver(DiscoverRecommendPresenter presenter, BaseContract.BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(WellChosenData wellChosenData) {
        // This has the same effect as DiscoverRecommendLabelObserver. A separate class lets each
        // request path keep its own observer type.
        presenter.mView.showItemDatas(wellChosenData);
    }
}
