/*
 * Sends the user's hobby data to the screen: each UserHobbyRequest that arrives goes to the
 * presenter's view through onGetUserHobby.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.model.UserHobbyRequest;
import com.ixneren.reader.observer.SampleProgressObserver;

class UserHobbyObserver extends SampleProgressObserver<UserHobbyRequest> {
    final EditUserInfoPresenter presenter;

    /**
     * Unlike the other observers here, this one receives no view and calls the no-argument super
     * constructor.
     */
    UserHobbyObserver(EditUserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserHobbyRequest mAllStarsData) {
        presenter.mView.onGetUserHobby(mAllStarsData);
    }
}
