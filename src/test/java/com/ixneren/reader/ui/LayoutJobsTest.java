/*
 * Opens single screens against a new mock server for each test. Each test checks that the views
 * the code looks up exist, are shown and are taller than zero: the discover tab's pager and list,
 * the search history list after a search and a reopen, and the login screen's confirm dialog for
 * an unregistered account. The qualifier gives a 360 dp wide, 2000 dp high screen. The open, idle,
 * shown and closeAll helpers come from Screens.
 */
package com.ixneren.reader.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.server.ServerStandIn;
import com.ixneren.reader.ui.activity.LoginActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.SearchActivity;
import com.ixneren.reader.view.recyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockWebServer;

import static com.ixneren.reader.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs that rest on a layout: each screen finds its views where and as the code looks for them,
 * and what it shows has room on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LayoutJobsTest {

    /**
     * A new server for each test, started in setUp and shut down in tearDown.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start(0);
        // Cleared so the API client is built again against this test's server.
        BookApi.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        // Open screens are closed before the server stops.
        closeAll();
        server.shutdown();
    }

    @Test
    public void theDiscoverTabShowsItsListsWithItems() throws Exception {
        Activity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_discover).performClick();
        idle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        assertTrue("the pager is " + pager.getHeight() + " high", pager.getHeight() > 0);
        // Takes the pager's child at the index of its current item as the page on show.
        View page = pager.getChildAt(pager.getCurrentItem());
        RecyclerView list = ((EasyRecyclerView) page.findViewById(R.id.recyclerView)).getRecyclerView();
        assertTrue(list.getHeight() > 0);
        // A RecyclerView has child views only for items it has laid out, so a count above zero
        // means items were bound and placed.
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void theSearchHistoryShowsWhenTheScreenReopens() throws Exception {
        Activity search = open(SearchActivity.class, new Intent());
        ((TextView) search.findViewById(R.id.searchBar)).setText("山海行记");
        search.findViewById(R.id.searchBtn).performClick();
        idle();
        // Finishing the first search screen makes the history checked next come from a newly
        // created one.
        search.finish();
        Activity again = open(SearchActivity.class, new Intent());
        RecyclerView history = (RecyclerView) again.findViewById(R.id.rv_search_history);
        // Shown and with a height above zero: present in the layout is not enough.
        assertTrue(history.isShown());
        assertTrue("the history is " + history.getHeight() + " high", history.getHeight() > 0);
        String text = shown(again);
        assertTrue(text, text.contains("山海行记"));
    }

    @Test
    public void anUnknownAccountsConfirmDialogShowsItsMessage() throws Exception {
        Activity login = open(LoginActivity.class, new Intent().putExtra("login", LoginActivity.LOGIN_ACCOUNT));
        ((TextView) login.findViewById(R.id.et_user_name)).setText("nobody@example.com");
        ((TextView) login.findViewById(R.id.et_user_pswd)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The message view is looked up inside the dialog's own views, not the activity's.
        TextView message = (TextView) dialog.findViewById(R.id.tv_dialog_content);
        assertTrue(message.isShown());
        assertEquals("您输入的账号尚未注册，是否注册？", message.getText().toString());
    }
}
