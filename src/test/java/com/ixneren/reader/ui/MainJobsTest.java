/*
 * Walks the main screen's jobs against a new mock server for each test, with the static API client
 * and account cleared first so every test starts logged out. Screens are opened through the
 * Screens helpers, often with the intent a click just queued on an activity's shadow. Server
 * traffic is checked by counting requests before an action and reading only the later ones through
 * requests. Covered are a login shown at once in the user centre with a single account fetch, an
 * opened push reaching its book, the shelf's sign-in, and the profile's preference picker. The
 * settings' version label and update check, ending in the offer of a download, are covered too.
 */
package com.ixneren.reader.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.receive.JiGuangPushReceiver;
import com.ixneren.reader.server.ServerStandIn;
import com.ixneren.reader.service.UpdateService;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.LoginActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.OverallDialogActivity;
import com.ixneren.reader.ui.activity.EditUserInfoActivity;
import com.ixneren.reader.ui.activity.PreferenceSettingActivity;
import com.ixneren.reader.ui.activity.SettingActivity;
import com.ixneren.reader.ui.activity.SignDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import test.greenDAO.dao.BookShelfDao;

import okhttp3.mockwebserver.MockWebServer;

import static com.ixneren.reader.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's jobs as a user reaches them: logging in from the user centre, an opened push,
 * the shelf's sign-in, the profile's preference picker, and the settings' version and update check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class MainJobsTest {

    /**
     * A new server for each test, so request counts start at zero.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start(0);
        BookApi.instance = null;
        MainActivity.sAcountInfoResult = null;
    }

    @After
    public void tearDown() throws Exception {
        // Screens are closed before the server stops.
        closeAll();
        server.shutdown();
    }

    @Test
    public void aLoginShowsTheUserInTheCentreAtOnce() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_user_center).performClick();
        idle();
        TextView name = (TextView) main.findViewById(R.id.profile_account_login_btn);
        // Before any login the user-centre label shows its logged-out text.
        assertEquals("点击登录", name.getText().toString());

        main.findViewById(R.id.profile_account_avatar_layout).performClick();
        // The avatar click only queues the start of LoginActivity, and the test opens that queued
        // intent itself.
        Activity login = open(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        login.findViewById(R.id.rb_acount_login).performClick();
        ((TextView) login.findViewById(R.id.et_user_name)).setText("reader@example.com");
        ((TextView) login.findViewById(R.id.et_user_pswd)).setText("wrong");
        login.findViewById(R.id.tv_login).performClick();
        idle();
        // A wrong password must leave the label unchanged.
        assertEquals("点击登录", name.getText().toString());
        ((TextView) login.findViewById(R.id.et_user_pswd)).setText("reader123");
        // The count before the second login, so requests can skip everything sent earlier.
        int before = server.getRequestCount();
        login.findViewById(R.id.tv_login).performClick();
        idle();
        // The label on the main screen opened earlier changes without that screen being reopened.
        assertEquals("样例读者", name.getText().toString());
        // one login fetches the account once
        List<String> sent = requests(before);
        // Keeps only the requests for user 10001's account path. If the login also hit other
        // paths, only the account fetches remain, and there must be exactly one.
        sent.removeIf(path -> !path.startsWith("/v2/user/10001?"));
        assertEquals(1, sent.size());

        // back on the shelf: its books are there once each, and a book's detail opens
        main.findViewById(R.id.rb_bookshelf).performClick();
        idle();
        String shelf = shown(main);
        // indexOf equal to lastIndexOf means the title occurs exactly once in the shelf's shown
        // text.
        assertTrue(shelf, shelf.contains("山海行记") && shelf.indexOf("山海行记") == shelf.lastIndexOf("山海行记"));
        // The database must also hold exactly one shelf row for book 1001.
        assertEquals(1, ReaderApplication.getInstance().getDaoSession().getBookShelfDao().queryBuilder()
                .where(BookShelfDao.Properties.Bookid.eq(1001L)).count());
        Activity detail = open(BookDetailActivity.class, new Intent().putExtra("bookId", "1001"));
        // A detail screen opened for that book shows the label for a book already on the shelf.
        assertEquals("已在书架", ((TextView) detail.findViewById(R.id.tv_add_bookshelf)).getText().toString());
    }

    @Test
    public void anOpenedPushOpensItsTarget() throws Exception {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.MSG_ID", "m1")
                .putExtra("cn.jpush.android.EXTRA", "{\"k17_data\":{\"pushTaskId\":\"t1\",\"target\":\"kpath://book/1002\"}}");
        // The receiver is called directly with an opened-notification intent carrying a message id
        // and a JSON target. It starts an activity through the application context.
        new JiGuangPushReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // MainActivity is opened with that started intent and in turn starts the detail screen for
        // book 1002.
        MainActivity main = open(MainActivity.class, started);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("bookId"));

        // a push without extras opens the main screen, not a crash
        new JiGuangPushReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theShelfShowsTheSignStateAndSignsInByItsButton() throws Exception {
        // signIn from Screens runs before the shelf is opened, so the sign row has a user to show.
        signIn();
        MainActivity main = open(MainActivity.class, new Intent());
        TextView sign = (TextView) main.findViewById(R.id.rl_sign_parent).findViewById(R.id.tv_sign);
        assertEquals("签到有奖", sign.getText().toString());

        sign.performClick();
        Activity page = open(SignDetailsActivity.class, shadowOf(main).getNextStartedActivity());
        // the sample user signed every day before today
        assertEquals("本月已累计签到" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) + "天",
                ((TextView) page.findViewById(R.id.tv_month_sign_count)).getText().toString());
        assertEquals("已签到", sign.getText().toString());
        // The shelf's sign button also turns to its signed text and selected state.
        assertTrue(sign.isSelected());
    }

    @Test
    public void theProfilesPreferenceScreenSendsTheChosenTypeAndShowsItChosenWhenOpenedAgain() throws Exception {
        signIn();
        Activity profile = open(EditUserInfoActivity.class, new Intent());
        TextView hobby = (TextView) profile.findViewById(R.id.tv_hobby);
        assertEquals("未设置", hobby.getText().toString());
        hobby.performClick();
        Activity picker = open(PreferenceSettingActivity.class, shadowOf(profile).getNextStartedActivity());
        // findViewWithTag compares with equals, so the literal 22 is boxed to an Integer and
        // matches only an Integer tag of 22.
        CheckBox city = (CheckBox) picker.getWindow().getDecorView().findViewWithTag(22);
        assertEquals("都市小说", city.getText().toString());
        assertFalse(city.isChecked());
        int before = server.getRequestCount();
        city.performClick();
        idle();
        List<String> sent = requests(before);
        // Exactly one request must go out, to the hoby path, with catids=22 in its query.
        assertTrue(sent.toString(), sent.size() == 1 && sent.get(0).startsWith("/v2/user/hoby?") && sent.get(0).contains("&catids=22"));

        Activity again = open(PreferenceSettingActivity.class, new Intent());
        // A newly opened picker shows 22 as chosen and leaves 21 unchecked.
        assertTrue(((CheckBox) again.getWindow().getDecorView().findViewWithTag(22)).isChecked());
        assertFalse(((CheckBox) again.getWindow().getDecorView().findViewWithTag(21)).isChecked());
        // pulled down twice, the screen shows the same channels, each once
        String channels = shown(again);
        ((PreferenceSettingActivity) again).onRefresh();
        idle();
        ((PreferenceSettingActivity) again).onRefresh();
        idle();
        // The text before and after two refreshes must match, so a refresh replaces the channels
        // rather than adding a second copy.
        assertEquals(channels, shown(again));
        // A newly opened profile shows the chosen type's name in place of the unset label.
        assertEquals("都市小说", ((TextView) open(EditUserInfoActivity.class, new Intent()).findViewById(R.id.tv_hobby)).getText().toString());
    }

    @Test
    public void theSettingsUpdateRowFetchesANewerVersionAndOffersItWithItsNotes() throws Exception {
        // MainActivity is opened so that its shadow is where the test later finds the started
        // download service and the offer screen.
        MainActivity main = open(MainActivity.class, new Intent());
        Activity settings = open(SettingActivity.class, new Intent());
        TextView version = (TextView) settings.findViewById(R.id.tv_showVersion);
        // The label must end with a space and the installed version name.
        assertTrue(version.getText().toString(), version.getText().toString().endsWith(" 1.0.0"));
        // the stand-in's latest version is the installed one: an older install is to be updated
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 0;
        while (shadowOf(main).getNextStartedService() != null) ;
        int before = server.getRequestCount();
        // The row click must send one request, for the official config file.
        settings.findViewById(R.id.rl_checkVersion).performClick();
        idle();
        List<String> asked = requests(before);
        assertTrue(asked.toString(), asked.size() == 1 && asked.get(0).startsWith("/config/reader.official.json?"));
        // Services started earlier were drained by the empty loop above, so this is the one the
        // update check started. Its DOWN_URL must end in the apk path.
        Intent download = shadowOf(main).getNextStartedService();
        assertTrue(download.getStringExtra(UpdateService.DOWN_URL), download.getStringExtra(UpdateService.DOWN_URL).endsWith("/apk/reader-1.apk"));
        // handleIntent runs the intent service on the test thread, so its work is done before idle
        // runs what it posted.
        Robolectric.buildIntentService(UpdateService.class, download).handleIntent();
        idle();
        // The offer screen opens from the intent the service queued and shows the version's notes.
        Activity offer = open(OverallDialogActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("首个版本", ((TextView) offer.findViewById(R.id.tv_updateContent)).getText().toString());
    }

    /** What the app asked the stand-in (path and query) after its first skip requests. */
    private List<String> requests(int skip) throws Exception {
        List<String> asked = new ArrayList<>();
        // getRequestCount counts every request since the server started, and takeRequest returns
        // them oldest first. The loop therefore takes all of them and keeps those at index skip
        // and above: with 7 recorded and skip 5, the last two paths.
        for (int i = 0; i < server.getRequestCount(); i++) {
            String path = server.takeRequest().getPath();
            if (i >= skip) asked.add(path);
        }
        return asked;
    }
}
