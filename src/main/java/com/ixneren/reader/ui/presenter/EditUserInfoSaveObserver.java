/*
 * Sends the save-profile response to the screen: each result that arrives goes to the presenter's
 * view through onSetUserInfo.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.UploadAvatarResult;
import com.ixneren.reader.observer.SampleProgressObserver;

/**
 * The save response uses UploadAvatarResult, the same type as the avatar upload, but goes to a
 * different view method.
 */
class EditUserInfoSaveObserver extends SampleProgressObserver<UploadAvatarResult> {
    final EditUserInfoPresenter presenter;

    EditUserInfoSaveObserver(EditUserInfoPresenter presenter, BaseContract.BaseView mView) {
        super(mView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UploadAvatarResult uploadAvatarResult) {
        presenter.mView.onSetUserInfo(uploadAvatarResult);
    }

}
