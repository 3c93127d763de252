/*
 * Covers password, SMS-code and social logins: the presenter gets codes, logs in by each route and
 * looks up a union id, and the view receives codes, login outcomes and union id results.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.RegistSmsData;
import com.ixneren.reader.model.UserLoginModel;

import java.util.Map;

public interface LoginContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void login(String account, String pwd);

        void getCode(String mobile);

        void quickLogin(String mobile, String code);

        /**
         * Social login passes profile fields as strings alongside an int loginWay; its outcome
         * arrives through snsLoginSuccess, snsLoginFail and snsLoginCompleted.
         */
        void snsLogin(String uuid,int loginWay,String landname,String nickname
                ,String avatar,String gender,String city,String province);

        /**
         * postMap goes along with the lookup, and getQQUnionidSuccess also takes a Map.
         */
        void getUnionid(final String session,final String uid,final String appId, Map<String,String> postMap);
    }

    interface View extends BaseContract.BaseView {

        void onGetCode(RegistSmsData data);

        void loginSuccess(UserLoginModel model);
        void loginFail(ApiException e);

        void snsLoginSuccess(UserLoginModel model);
        void snsLoginFail();
        void snsLoginCompleted();

        void getQQUnionidSuccess(String accessToken, String appId, String openId, String unionId, Map<String, String> map);
        void getQQUnionidFail();
    }
}
