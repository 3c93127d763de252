/*
 * Sends the avatar-upload response to the screen: each UploadAvatarResult that arrives goes to the
 * presenter's view through onSetUserAvatar.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.UploadAvatarResult;
import com.ixneren.reader.observer.SampleProgressObserver;

class EditUserAvatarObserver extends SampleProgressObserver<UploadAvatarResult> {
    final EditUserInfoPresenter presenter;

    EditUserAvatarObserver(EditUserInfoPresenter presenter, BaseContract.BaseView mView) {
        super(mView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UploadAvatarResult uploadAvatarResult) {
        // The view is read from the presenter when the response arrives.
        presenter.mView.onSetUserAvatar(uploadAvatarResult);
    }

}
