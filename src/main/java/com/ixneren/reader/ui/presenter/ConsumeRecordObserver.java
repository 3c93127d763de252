/*
 * Passes the consume-record response to the screen: each ConsumeRecordResult that arrives goes to
 * the presenter's view through showConsumeRecord.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.ConsumeRecordResult;
import com.ixneren.reader.observer.SampleProgressObserver;

class ConsumeRecordObserver extends SampleProgressObserver<ConsumeRecordResult> {
    final ConsumeRecordPresenter presenter;

    ConsumeRecordObserver(ConsumeRecordPresenter presenter, BaseContract.BaseView mView) {
        super(mView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ConsumeRecordResult data) {
        // This reads presenter.mView when the result arrives. The view given to the constructor
        // goes only to the base observer.
        presenter.mView.showConsumeRecord(data);
    }
}
