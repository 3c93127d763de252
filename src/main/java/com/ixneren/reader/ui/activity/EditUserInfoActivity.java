/*
 * The form starts from the cached account info and then from a fresh request. The save button
 * posts nick name and gender through EditUserInfoPresenter, and picking a gallery image uploads it
 * as the avatar; both report back through onSetUserInfo and onSetUserAvatar. The preference line
 * lists the categories switched on, and tapping it opens PreferenceSettingActivity. The presenter
 * is attached in initDatas before any request and detached in onDestroy.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseFullScreenActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.UploadAvatarResult;
import com.ixneren.reader.model.UserHobbyRequest;
import com.ixneren.reader.support.RefreshUserIconEvent;
import com.ixneren.reader.ui.contract.EditUserInfoContract;
import com.ixneren.reader.ui.presenter.EditUserInfoPresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ImageLoader2;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the signed-in user's avatar, nick name and gender, and shows the chosen reading
 * preferences. Each change that the server accepts reloads the account info, which the other
 * screens then read from MainActivity.sAcountInfoResult.
 */
public class EditUserInfoActivity extends BaseFullScreenActivity implements EditUserInfoContract.View {

    /**
     * Ties the gallery pick started from the avatar click to its result in onActivityResult.
     */
    private static final int REQUEST_PICK_AVATAR = 1;

    @Inject
    EditUserInfoPresenter mPresenter;

    @Bind(R.id.iv_avatar)
    ImageView iv_avatar;
    @Bind(R.id.et_nick_name)
    EditText et_nick_name;
    @Bind(R.id.rg_gender)
    RadioGroup rg_gender;
    @Bind(R.id.tv_hobby)
    TextView tv_hobby;
    @Bind(R.id.tv_save)
    TextView tv_save;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, EditUserInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("编辑资料");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        // The cached account info fills the form at once, before the fresh copy requested below
        // arrives.
        if (MainActivity.sAcountInfoResult != null) {
            showUserInfo(MainActivity.sAcountInfoResult);
        }
        // User info and preferences are requested only for a signed-in user. loadUserInfo reads
        // the uid from UserManager's login model.
        if (UserManager.getInstance().isLogined()) {
            loadUserInfo();
            mPresenter.getUserHobbyRequest();
        }
    }

    /**
     * Also called after each successful save or avatar upload, so the form shows what the server
     * now holds.
     */
    private void loadUserInfo() {
        mPresenter.getUserInfo(UserManager.getInstance().getUserLoginModel().data.uid);
    }

    @Override
    public void configViews() {
        super.configViews();
        ClickUtils.setThrottledClickListener(iv_avatar, view -> {
            // ACTION_PICK on the external images uri lets the user choose a gallery picture. The
            // chosen uri comes back in onActivityResult.
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pick, REQUEST_PICK_AVATAR);
        });
        ClickUtils.setThrottledClickListener(tv_hobby, view -> PreferenceSettingActivity.statActivity(mContext));
        ClickUtils.setThrottledClickListener(tv_save, view -> {
            String nickName = et_nick_name.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                MessageUtils.showMessageForActivity(TAG, "昵称不能为空");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("nick_name", nickName);
            // Gender is sent as a string: "2" when the girl button is checked, otherwise "1". That
            // includes the case where no button is checked, because getCheckedRadioButtonId then
            // returns -1.
            map.put("gender", rg_gender.getCheckedRadioButtonId() == R.id.rb_girl ? "2" : "1");
            mPresenter.postSetUserInfo(map);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a uri, is ignored. Only a non-empty resolved file
        // path is uploaded.
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = getPath(data.getData());
            if (!TextUtils.isEmpty(path)) {
                mPresenter.postSetUserAvatar(path);
            }
        }
    }

    /**
     * The file path of a picked image, read from the media store (or the uri itself for a file
     * uri).
     */
    private String getPath(Uri uri) {
        // A file uri already holds the path, so the media store is not queried.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // For other uris, the path is read from the DATA column of the first row. A null cursor or
        // an empty result gives null, which the caller skips.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void showUserInfo(AcountInfoResult result) {
        // A null result or null data leaves both the form and the shared cache unchanged.
        if (result == null || result.data == null) {
            return;
        }
        // Storing the result and posting RefreshUserIconEvent happens on every call. That includes
        // the cached copy shown from initDatas, so the event is posted even when nothing changed.
        MainActivity.sAcountInfoResult = result;
        EventBus.getDefault().post(new RefreshUserIconEvent());
        et_nick_name.setText(result.data.nick_name);
        // Gender 2 checks the girl button, and any other value, including 0, checks the boy
        // button.
        rg_gender.check(result.data.gender == 2 ? R.id.rb_girl : R.id.rb_boy);
        // An empty avatar url leaves whatever image the view already shows.
        if (!TextUtils.isEmpty(result.data.avatar)) {
            ImageLoader2.loadImage(this, result.data.avatar, iv_avatar);
        }
    }

    @Override
    public void onSetUserInfo(UploadAvatarResult result) {
        // Code 0 counts as success and triggers a reload. Any other code shows the server's
        // message; because of + "", a null msg shows as the text "null". A null result or null
        // status shows nothing.
        if (result != null && result.status != null && result.status.code == 0) {
            MessageUtils.showMessageForActivity(TAG, "保存成功");
            loadUserInfo();
        } else if (result != null && result.status != null) {
            MessageUtils.showMessageForActivity(TAG, result.status.msg + "");
        }
    }

    @Override
    public void onSetUserAvatar(UploadAvatarResult result) {
        // Same handling as onSetUserInfo: code 0 reloads the account info, and any other code
        // shows the server's message.
        if (result != null && result.status != null && result.status.code == 0) {
            MessageUtils.showMessageForActivity(TAG, "头像上传成功");
            loadUserInfo();
        } else if (result != null && result.status != null) {
            MessageUtils.showMessageForActivity(TAG, result.status.msg + "");
        }
    }

    @Override
    public void onGetUserHobby(UserHobbyRequest result) {
        // Preferences count as set only when is_hoby is 1 and a channel list is present.
        if (result == null || result.data == null || result.data.is_hoby != 1 || result.data.channel == null) {
            tv_hobby.setText("未设置");
            return;
        }
        StringBuilder names = new StringBuilder();
        // The channel field is a list of lists. Each inner entry with statusX 1 adds its
        // category_name_2, separated by 、, so two selected categories A and B give "A、B".
        for (List<UserHobbyRequest.DataBean.ChannelBean> site : result.data.channel) {
            for (UserHobbyRequest.DataBean.ChannelBean channel : site) {
                if (channel.statusX == 1) {
                    if (names.length() > 0) {
                        names.append("、");
                    }
                    names.append(channel.category_name_2);
                }
            }
        }
        // An empty builder means no entry had statusX 1, so the text falls back to 未设置.
        tv_hobby.setText(names.length() > 0 ? names : "未设置");
    }

    @Override
    public void showError(Exception e) {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
