/*
 * The presenter offers getCategoryList and setPreference, which takes the hobby as one string. The
 * view takes a UserHobbyRequest in showBookRoomList and a SetPreferenceResult in
 * onSetedPreference.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.SetPreferenceResult;
import com.ixneren.reader.model.UserHobbyRequest;

/**
 * Presenter and view sides of the preference screen.
 */
public interface PreferenceContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCategoryList();
        void setPreference(String hobby);
    }

    interface View extends BaseContract.BaseView {
        void showBookRoomList(UserHobbyRequest hobbyList);
        void onSetedPreference(SetPreferenceResult result);
    }
}
