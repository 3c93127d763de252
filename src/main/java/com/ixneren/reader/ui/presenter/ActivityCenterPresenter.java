/*
 * Loads the activity list for its view. getActivityList runs BookApi.getActivityList through
 * RxHelper.subscribeOnIoObserveMain and passes each ActivityListResult to showActivityList, and it
 * registers the subscription with addSubscrebe from RxPresenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.ActivityListResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.ActivityCenterContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class ActivityCenterPresenter extends RxPresenter<ActivityCenterContract.View> implements ActivityCenterContract.Presenter {

    private BookApi bookApi;

    @Inject
    public ActivityCenterPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getActivityList() {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(
                bookApi.getActivityList(), new SampleProgressObserver<ActivityListResult>(mView) {

                    @Override
                    public void onNext(ActivityListResult result) {
                        // Reads the mView field at delivery time, not the reference that was
                        // handed to the observer's constructor.
                        mView.showActivityList(result);
                    }

                }));
    }

}
