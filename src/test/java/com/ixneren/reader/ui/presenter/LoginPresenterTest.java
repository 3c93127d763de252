package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.ui.contract.LoginContract;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Login refused: a wrong password comes back through ExceptionEngine to loginFail. */
public class LoginPresenterTest extends StandInTest {

    @Test
    public void refusedLoginReachesLoginFailWithTheServersCode() throws Exception {
        LoginContract.View view = view(LoginContract.View.class);
        presenter(new LoginPresenter_Factory(noOp(), bookApi), view).login("reader@example.com", "wrong");

        ApiException e = (ApiException) await(view, "loginFail")[0];
        assertEquals(31302, e.getCode());
        assertEquals("密码错误", e.getDisplayMessage());
    }
}
