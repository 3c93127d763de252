package com.ixneren.reader.utils;

import android.content.Context;

import com.ixneren.reader.model.UserLoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /** The state HeaderInterceptor and the presenters read: signed out, signed in, logged out. */
    @Test
    public void signInKeepsUidTokenAndCpsUntilTheAccountInfoIsRemoved() {
        Context app = RuntimeEnvironment.getApplication();
        ConfigPreferences.initialize(app, "config", Context.MODE_PRIVATE);
        UserManager user = UserManager.getInstance();
        assertFalse(user.isLogined());
        assertEquals(0, user.getAccountInfo().data.uid);
        assertEquals("", user.getToken());

        UserLoginModel login = new UserLoginModel();
        login.data = login.new Data();
        login.data.uid = 42;
        login.data.cps = new UserLoginModel.Cps();
        login.data.cps.cps_source = "src1";
        login.token = "tok-42";
        user.saveLoginInfo(login, app);

        assertTrue(user.isLogined());
        assertEquals(42, user.getAccountInfo().data.uid);
        assertEquals("tok-42", user.getToken());
        assertEquals("src1", user.getCpsSource());
        assertEquals("", user.getCpsOpid());

        // LoginActivity.logout removes the stored account.
        ConfigPreferences.getInstance().remove(Constants.KEY_ACCOUNT_INFO);
        assertFalse(user.isLogined());
        assertEquals(0, user.getUserLoginModel().data.uid);
        assertEquals("", user.getToken());
    }
}
