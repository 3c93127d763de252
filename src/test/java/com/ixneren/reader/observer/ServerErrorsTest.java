package com.ixneren.reader.observer;

import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.exception.ExceptionEngine;
import com.ixneren.reader.gson.CustomGsonConverterFactory;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Transport failures as the app reads them: Retrofit set up as BookApi sets it up,
 * CustomGsonConverterFactory, and MyObserver turning each failure into an ApiException through
 * ExceptionEngine (a path the server does not have, a server that is down). The server's own
 * refusals reach the screens through the presenters (ui/LayoutJobsTest's refused login).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorsTest {

    interface Service {
        @POST("user/login")
        Observable<UserLoginModel> getUserLogin(@Body Map<String, String> loginBean);

        @GET("no/such/path")
        Observable<UserLoginModel> missing();
    }

    private MockWebServer server;
    private Service service;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start(0);
        service = new Retrofit.Builder()
                .baseUrl(server.url("/v3/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .client(new OkHttpClient())
                .build()
                .create(Service.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty(ServerStandIn.PROPERTY);
    }

    @Test
    public void transportFailuresBecomeHttpAndNetworkErrors() throws Exception {
        Result notFound = new Result();
        service.missing().subscribe(notFound);
        assertEquals(ExceptionEngine.HTTP_ERROR, notFound.error.getCode());

        server.shutdown();
        Result down = login("reader@example.com", "reader123");
        assertEquals(ExceptionEngine.NETWORK_ERROR, down.error.getCode());
        assertTrue(down.error.getDisplayMessage().length() > 0);
    }

    private Result login(String name, String password) {
        Map<String, String> body = new HashMap<>();
        body.put("username", name);
        body.put("password", password);
        Result result = new Result();
        service.getUserLogin(body).subscribe(result);
        return result;
    }

    private static class Result extends MyObserver<UserLoginModel> {
        UserLoginModel value;
        ApiException error;

        @Override
        public void onNext(UserLoginModel value) {
            this.value = value;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            error = e;
        }
    }
}
