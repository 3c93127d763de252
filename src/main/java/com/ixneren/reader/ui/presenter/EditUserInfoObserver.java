/*
 * Sends account info to the screen: each AcountInfoResult that arrives goes to the presenter's
 * view through showUserInfo.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.observer.SampleProgressObserver;

class EditUserInfoObserver extends SampleProgressObserver<AcountInfoResult> {
    final EditUserInfoPresenter presenter;

    EditUserInfoObserver(EditUserInfoPresenter presenter, BaseContract.BaseView mView) {
        super(mView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(AcountInfoResult mAllStarsData) {
        // This reads presenter.mView when the data comes back from getAcountInfo.
        presenter.mView.showUserInfo(mAllStarsData);
    }
}
