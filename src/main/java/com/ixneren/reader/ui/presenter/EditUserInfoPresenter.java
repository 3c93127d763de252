/*
 * Handles four requests for the user edit screen: loading account info, uploading an avatar,
 * saving profile fields, and loading the user's hobbies. Each builds its BookApi call and
 * subscribes an observer through addSubscrebe. The first three observers report to the view;
 * UserHobbyObserver is built with only the presenter. The upload and save requests attach
 * access_token from ReaderApplication and an app_key.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.ui.contract.EditUserInfoContract;
import com.ixneren.reader.utils.RxHelper;
import com.ixneren.reader.utils.UserManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditUserInfoPresenter extends RxPresenter<EditUserInfoContract.View> implements EditUserInfoContract.Presenter<EditUserInfoContract.View> {

    private final String TAG = EditUserInfoPresenter.class.getSimpleName();

    private BookApi bookApi;

    @Inject
    public EditUserInfoPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getUserInfo(int userId) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getAcountInfo(userId), new EditUserInfoObserver(this, mView)));
    }

    @Override
    public void postSetUserAvatar(String filePath) {
        // The file is sent as a multipart part named "avatar", with the file's own name and the
        // image/jpeg media type. No existence check is made here.
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("avatar", file.getName(), fileBody);
        // The token is read at call time and goes in the parameter map next to the photo part.
        Map<String, String> parms = new HashMap<>();
        parms.put("access_token", ReaderApplication.getInstance().getToken());
        parms.put("app_key", "YOUR_APP_KEY");
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.postSetUserAvatar(parms, photo), new EditUserAvatarObserver(this, mView)));
    }

    @Override
    public void postSetUserInfo(Map<String, String> mInfoData) {
        // This writes into the caller's map, overwriting any existing access_token or app_key
        // keys. The caller's map therefore holds these two entries after the call.
        mInfoData.put("access_token", ReaderApplication.getInstance().getToken());
        mInfoData.put("app_key", "YOUR_APP_KEY");
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.postSetUserInfo(mInfoData), new EditUserInfoSaveObserver(this, mView)));
    }

    @Override
    public void getUserHobbyRequest() {
        // This needs UserManager to hold user info with data set.
        int userId = UserManager.getInstance().getUserInfo().data.uid;
        // A uid of 0 sends no request, so the view gets no hobby callback in that case.
        if (userId != 0) {
            String token = ReaderApplication.getInstance().getToken();
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getUserHobby(token, userId), new UserHobbyObserver(this)));
        }

    }
}
