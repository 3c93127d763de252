package com.ixneren.reader.ui.presenter;

import android.text.TextUtils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.LoginBean;
import com.ixneren.reader.model.RegistSmsData;
import com.ixneren.reader.model.SnsLoginModel;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.observer.MyObserver;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.LoginContract;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.DeviceUtils;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

/**
 * Presenter for account, auto-registered, SNS and phone-code login; results reach the view only
 * while mView is attached.
 */
public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter<LoginContract.View>{

    private BookApi bookApi;

    private final String TAG = LoginPresenter.class.getSimpleName();

    @Inject
    public LoginPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void login(String name, String psw) {
        Observable<UserLoginModel> observable;
        // An empty name or password means auto-registration by device flag instead of credential
        // login.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(psw)) {
            Map<String,String> map = new HashMap<>();
            map.put("register_auto","1");
            map.put("device_flag", DeviceUtils.getDeviceFlag(ReaderApplication.getInstance()));
            observable = bookApi.getAutoRegist(map);
        } else {
            LoginBean loginBean = new LoginBean();
            loginBean.setUsername(name);
            loginBean.setPassword(psw);
            observable = bookApi.getUserLogin(loginBean);
        }
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(observable, new MyObserver<UserLoginModel>() {
            @Override
            public void onCompleted() {
            }


            @Override
            protected void onError(ApiException e) {
                if (mView != null) {
                    mView.loginFail(e);
                }
            }

            @Override
            public void onNext(UserLoginModel data) {
                // Repeats the same test as the request choice, so auto-registered credentials go
                // to the ANONYMOUS_* keys and typed ones to USER_*.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(psw)) {
                    ConfigPreferences.getInstance().putString("ANONYMOUS_USER_NAME", data.data.email);
                    ConfigPreferences.getInstance().putString("ANONYMOUS_USER_PSW", data.data.password);
                } else {
                    ConfigPreferences.getInstance().putString("USER_NAME", name);
                    ConfigPreferences.getInstance().putString("USER_PSW", psw);
                }
                // LOGIN_TYPE is the same key snsLogin sets to sns_type; account and
                // auto-registered logins both store 1.
                ConfigPreferences.getInstance().putInt("LOGIN_TYPE", 1);
                if (mView != null) {
                    // Written only while a view is attached, after LOGIN_TYPE was already saved.
                    // It holds the psw argument, not the generated password, so an auto-registered
                    // login stores the uid plus "#" and whatever psw was.
                    ConfigPreferences.getInstance().putString("user_private", data.data.getUid() + "#" + psw);
                    mView.loginSuccess(data);
                }
            }
        }));
    }


    /*
     * 去QQ获得uid
     */
    @Override
    public void getUnionid(final String token, final String name, final String openid, final Map<String, String> data) {
        // Uses a plain Retrofit callback, not addSubscrebe, so this call is not tracked with the
        // presenter's subscriptions.
        Call<ResponseBody> c = bookApi.getUnionid(token);
        c.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() may be null, and any parse failure lands in the catch, which reports
                    // getQQUnionidFail.
                    String string = response.body().string();
                    // The body is not bare JSON: 9 leading and 3 trailing characters are cut
                    // before parsing, so a 40-character body leaves 28 characters of JSON. Any
                    // other length or wrapping throws here or in the JSONObject constructor.
                    string = string.substring(9);
                    String string1 = string.substring(0, string.length() - 3);
                    JSONObject jsonObject = new JSONObject(string1);
                    String union_id = jsonObject.getString("unionid");
                    if (mView != null) {
                        mView.getQQUnionidSuccess(union_id, name, token, openid, data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mView != null) {
                        mView.getQQUnionidFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    mView.getQQUnionidFail();
                }
            }
        });
    }

    @Override
    public void snsLogin(String union_id, final int sns_type, String nick_name,
                         String open_id, String open_token, String merchant, String avatar,
                         String gender) {
        SnsLoginModel model = new SnsLoginModel();
        model.app_key = "YOUR_APP_KEY";
        model.nick_name = nick_name;
        model.union_id = union_id;
        model.open_id = open_id;
        model.open_token = open_token;
        model.sns_type = sns_type;
        model.channel = "2";
        model.merchant = merchant;
        model.avatar = avatar;
        model.device_flag = DeviceUtils.getDeviceFlag(ReaderApplication.getInstance());
        model.gender = gender;
        // SampleProgressObserver gets the view, and each override calls super first so its
        // handling runs before the view callback.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.postSnsLogin(model), new SampleProgressObserver<UserLoginModel>(mView) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (mView != null) {
                    mView.snsLoginCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.snsLoginFail();
                }
            }

            @Override
            public void onNext(UserLoginModel model) {
                // Stores the SNS type in the LOGIN_TYPE key that account login sets to 1.
                ConfigPreferences.getInstance().putInt("LOGIN_TYPE", sns_type);
                if (mView != null) {
                    // The suffix after "#" is a fixed string, not a password.
                    ConfigPreferences.getInstance().putString("user_private", model.data.getUid() + "#YOUR_SNS_SECRET");
                    mView.snsLoginSuccess(model);
                }
            }
        }));
    }

    @Override
    public void getCode(String phone) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getSmsCode(phone, "3"), new SampleProgressObserver<RegistSmsData>(mView) {
            @Override
            public void onNext(RegistSmsData data) {
                // Unlike the other callbacks, mView is used without a null check.
                mView.onGetCode(data);
            }
        }));
    }

    @Override
    public void quickLogin(String phone, String code) {
        Map<String, String> param = new HashMap<>();
        param.put("mobile", phone);
        param.put("auth_code", code);
        param.put("device_flag", DeviceUtils.getDeviceFlag(ReaderApplication.getInstance()));
        param.put("app_key", "YOUR_APP_KEY");
        // On success this only calls loginSuccess; no credentials or LOGIN_TYPE are written to
        // preferences here.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getQuickLogin(param), new SampleProgressObserver<UserLoginModel>(mView) {
            @Override
            public void onNext(UserLoginModel data) {
                mView.loginSuccess(data);
            }
        }));
    }

}
