/*
 * Drives profile editing: the presenter loads account info and hobbies, submits field changes as a
 * string map and uploads an avatar from a path, each answered by its own view callback.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.UploadAvatarResult;
import com.ixneren.reader.model.UserHobbyRequest;

import java.util.Map;

public interface EditUserInfoContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void getUserInfo(int userId);
        void postSetUserInfo(Map<String,String> map);
        void postSetUserAvatar(String path);
        void getUserHobbyRequest();
    }

    interface View extends BaseContract.BaseView{
        void showUserInfo(AcountInfoResult result);
        /**
         * Field updates and avatar uploads both report through UploadAvatarResult.
         */
        void onSetUserInfo(UploadAvatarResult result);
        void onSetUserAvatar(UploadAvatarResult result);
        void onGetUserHobby(UserHobbyRequest result);
    }
}
