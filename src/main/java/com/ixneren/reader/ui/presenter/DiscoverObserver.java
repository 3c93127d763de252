/*
 * Passes discover details to the screen: each DiscoverData that arrives goes to the presenter's
 * view through showDiscoverDetails.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.DiscoverData;
import com.ixneren.reader.observer.SampleProgressObserver;

class DiscoverObserver extends SampleProgressObserver<DiscoverData> {
    final DiscoverPresenter presenter;

    DiscoverObserver(DiscoverPresenter presenter, BaseContract.BaseView mView) {
        super(mView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(DiscoverData mAllStarsData) {
        // This uses presenter.mView as it stands when the result arrives.
        presenter.mView.showDiscoverDetails(mAllStarsData);
    }
}
