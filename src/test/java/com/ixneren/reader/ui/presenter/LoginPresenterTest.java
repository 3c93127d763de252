package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.ui.contract.LoginContract;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.UserManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Login: the sample user signs in; a wrong password comes back through ExceptionEngine to loginFail. */
public class LoginPresenterTest extends StandInTest {

    @Test
    public void sampleUserSignsInAndIsKept() throws Exception {
        LoginContract.View view = view(LoginContract.View.class);
        presenter(new LoginPresenter_Factory(noOp(), bookApi), view).login("reader@example.com", "reader123");

        UserLoginModel model = (UserLoginModel) await(view, "loginSuccess")[0];
        assertEquals(10001, model.data.getUid());
        assertEquals("reader@example.com", ConfigPreferences.getInstance().getString("USER_NAME", ""));
        UserManager.getInstance().saveLoginInfo(model, ReaderApplication.getInstance());
        assertEquals("token-10001", ReaderApplication.getInstance().getToken());
    }

    @Test
    public void refusedLoginReachesLoginFailWithTheServersCode() throws Exception {
        LoginContract.View view = view(LoginContract.View.class);
        presenter(new LoginPresenter_Factory(noOp(), bookApi), view).login("reader@example.com", "wrong");

        ApiException e = (ApiException) await(view, "loginFail")[0];
        assertEquals(31302, e.getCode());
        assertEquals("密码错误", e.getDisplayMessage());
    }
}
