/*
 * Loads the user's reading preferences and saves a new preference string through BookApi, passing
 * each reply to the view. Requests carry the application's access token, and their subscriptions
 * are registered with the base presenter through addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.SetPreferenceResult;
import com.ixneren.reader.model.UserHobbyRequest;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.PreferenceContract;
import com.ixneren.reader.utils.RxHelper;
import com.ixneren.reader.utils.UserManager;

import javax.inject.Inject;

public class PreferencePresenter extends RxPresenter<PreferenceContract.View>
        implements PreferenceContract.Presenter<PreferenceContract.View>{
    private BookApi bookApi;

    @Inject
    public PreferencePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getCategoryList() {
        // User info must already be loaded, because the uid is read from UserManager before the
        // request is built.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getUserHobby(ReaderApplication.getInstance().getToken(),
                UserManager.getInstance().getUserInfo().data.uid), new SampleProgressObserver<UserHobbyRequest>(mView) {
            // remove(0) needs at least one channel, since an empty list throws
            // IndexOutOfBoundsException before the view is called. Example: [A, B, C] reaches the
            // view as [B, C, A].
            @Override
            public void onNext(UserHobbyRequest request) {
                // move the first channel to the end of the list
                request.data.channel.add(request.data.channel.remove(0));
                mView.showBookRoomList(request);
            }
        }));
    }

    @Override
    public void setPreference(String hobby) {
        String token = ReaderApplication.getInstance().getToken();
        // The type argument is fixed at 1 here, while PreferenceSettingPresenter.sendPreferRequest
        // takes it from the caller.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.setUserHobby(token,1,hobby), new SampleProgressObserver<SetPreferenceResult>(mView) {
            @Override
            public void onNext(SetPreferenceResult setPreferenceResult) {
                mView.onSetedPreference(setPreferenceResult);
            }
        }));
    }
}
