package com.ixneren.reader.ui.presenter;

import android.os.Looper;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.module.BookApiModule;
import com.ixneren.reader.module.BookApiModule_ProvideBookServiceFactory;
import com.ixneren.reader.module.BookApiModule_ProvideOkHttpClientFactory;
import com.ixneren.reader.server.ServerStandIn;
import com.ixneren.reader.ui.contract.LoginContract;
import com.ixneren.reader.utils.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Presenters as the app joins them: BookApi from BookApiModule's factories (as DaggerAppComponent
 * makes it) over the server stand-in, each presenter from its own _Factory, and its view a double
 * of the contract's View that records what the presenter calls on it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected MockWebServer server;
    protected Provider<BookApi> bookApi;

    @Before
    public void startStandIn() throws Exception {
        server = ServerStandIn.start(0);
        BookApi.instance = null; // the shared instance of an earlier test talks to an earlier stand-in
        BookApiModule module = new BookApiModule();
        bookApi = ScopedProvider.create(BookApiModule_ProvideBookServiceFactory.create(module,
                ScopedProvider.create(BookApiModule_ProvideOkHttpClientFactory.create(module))));
    }

    @After
    public void stopStandIn() throws Exception {
        server.shutdown();
        System.clearProperty(ServerStandIn.PROPERTY);
        BookApi.instance = null;
    }

    /** The presenter from its factory, as DaggerAppComponent builds it, attached to the view. */
    protected static <P extends RxPresenter<V>, V> P presenter(Factory<P> factory, V view) {
        P presenter = factory.get();
        presenter.attachView(view);
        return presenter;
    }

    protected static <T> MembersInjector<T> noOp() {
        return MembersInjectors.noOp();
    }

    /** A double of the contract's View: it records each call. */
    protected static <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new Calls()));
    }

    /**
     * Runs the main looper (where the presenters deliver) until the view's method was called, for
     * at most ten seconds; gives that call's arguments.
     */
    protected static Object[] await(Object view, String method) throws InterruptedException {
        Calls calls = (Calls) Proxy.getInvocationHandler(view);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Object[] args = calls.find(method);
            if (args != null) return args;
            Thread.sleep(10);
        }
        fail(method + " was not called; the view got " + calls.names);
        return null;
    }

    /** Signs the sample user in through the login presenter and keeps the login as the login screen does. */
    protected static void signIn(Provider<BookApi> bookApi) throws InterruptedException {
        LoginContract.View view = view(LoginContract.View.class);
        presenter(new LoginPresenter_Factory(noOp(), bookApi), view).login("reader@example.com", "reader123");
        UserLoginModel model = (UserLoginModel) await(view, "loginSuccess")[0];
        UserManager.getInstance().saveLoginInfo(model, ReaderApplication.getInstance());
    }

    private static class Calls implements InvocationHandler {
        final List<String> names = new ArrayList<>();
        final List<Object[]> args = new ArrayList<>();

        @Override
        public synchronized Object invoke(Object proxy, Method method, Object[] a) {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == a[0]
                        : method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : names.toString();
            }
            names.add(method.getName());
            args.add(a == null ? new Object[0] : a);
            return null;
        }

        synchronized Object[] find(String method) {
            int i = names.indexOf(method);
            return i < 0 ? null : args.get(i);
        }
    }
}
