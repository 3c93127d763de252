/*
 * Passes discover details to the screen as banner data: each DiscoverData that arrives goes to the
 * presenter's view through showBanner.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.DiscoverData;
import com.ixneren.reader.observer.SampleProgressObserver;

class DiscoverMainObserver extends SampleProgressObserver<DiscoverData> {
    final DiscoverMainPresenter presenter;

    DiscoverMainObserver(DiscoverMainPresenter presenter,BaseContract.BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(DiscoverData discoverData) {
        // This reads presenter.mView at delivery time, not the view passed in at construction.
        presenter.mView.showBanner(discoverData);
    }
}
