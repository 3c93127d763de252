package com.ixneren.reader.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.server.ServerStandIn;
import com.ixneren.reader.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.ixneren.reader.ui.Screens.*;
import static org.junit.Assert.assertEquals;

/**
 * Transport failures as a user meets them: the login screen's request through BookApi, answered
 * 500 by a failing server and then with no server at all, ends in the message that
 * ExceptionEngine gives each failure (the screen shows its messages as toasts).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorsTest {

    @After
    public void tearDown() {
        closeAll();
        // Clears the property so later tests' BookApi no longer points at this test's server.
        System.clearProperty(ServerStandIn.PROPERTY);
        BookApi.instance = null;
    }

    @Test
    public void aFailingServerAndAGoneOneShowTheirMessagesOnTheLoginScreen() throws Exception {
        MockWebServer failing = new MockWebServer();
        failing.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        failing.start();
        // BookApi takes its base URL from this property. The instance is cleared after setting it
        // so the next request builds a client for the failing server.
        System.setProperty(ServerStandIn.PROPERTY, failing.url("/v2/").toString());
        BookApi.instance = null;

        Activity login = open(LoginActivity.class, new Intent().putExtra("login", LoginActivity.LOGIN_ACCOUNT));
        ((TextView) login.findViewById(R.id.et_user_name)).setText("reader@example.com");
        ((TextView) login.findViewById(R.id.et_user_pswd)).setText("reader123");
        login.findViewById(R.id.tv_login).performClick();
        idle();
        // toast() reads only the latest toast, so each assert sees the message from the click just
        // before it.
        assertEquals("网络错误(500)", toast());

        // With the server shut down, the same request can no longer connect. That turns the 500
        // message into the connection-failure message.
        failing.shutdown();
        login.findViewById(R.id.tv_login).performClick();
        idle();
        assertEquals("连接失败，请检查网络", toast());
    }
}
