/*
 * Robolectric tests that drive the store's screens on a tall 360dp by 2000dp window against a
 * MockWebServer that is started before each test and shut down after it. Each test opens a screen
 * and finds a shown view by id and text with find. It taps the nearest clickable view around that
 * one, then checks either the Intent the tap started, read through the activity's shadow, or the
 * text the next screen shows. The helpers open, shown, idle, signIn and closeAll come from the
 * static import of Screens.
 */
package com.ixneren.reader.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.server.ServerStandIn;
import com.ixneren.reader.server.StandInDispatcher;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.BookRoomTwoLevelActivity;
import com.ixneren.reader.ui.activity.FinishedBooksActivity;
import com.ixneren.reader.ui.activity.HonorActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.RanklistActivity;
import com.ixneren.reader.ui.activity.RanklistTop3Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockWebServer;

import static com.ixneren.reader.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store's jobs against the server stand-in: the bookstore's books open their detail through
 * the app's router, the rankings list each site's books, a book's honour page shows its
 * rewards, and a store filter narrows its list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class StoreJobsTest {

    /**
     * Replaced in every setUp; tearDown shuts it down only after closeAll has run.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start(0);
        // BookApi.instance is static, so clearing it keeps an instance set during an earlier test
        // from carrying into this one.
        BookApi.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        closeAll();
        server.shutdown();
    }

    @Test
    public void aTapOnABookstoreBookOpensItsDetail() throws Exception {
        MainActivity main = bookstore();
        // find gives null when no shown view has this id and exactly this text, and
        // clickableAround then fails with "not shown"; the text pins the row to the one book that
        // the assertions below expect to carry id 1001.
        View row = clickableAround(find(main.getWindow().getDecorView(), R.id.tv_bookname0, "山海行记"));
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("a tap on the store's book started nothing", next);
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id is compared as the String "1001": getStringExtra gives null if the extra had been
        // put as a number, so this also checks the extra's type.
        assertEquals("1001", next.getStringExtra(BookDetailActivity.INTENT_ID));
    }

    @Test
    public void rankingsFromTheBookstoreListEachSitesBooksByClicks() throws Exception {
        MainActivity main = bookstore();
        clickableAround(find(main.getWindow().getDecorView(), R.id.iv_rankName, "排行")).performClick();
        // The rankings screen is opened from the Intent that the main screen's tap left behind,
        // not from one built here.
        Activity top3 = open(RanklistTop3Activity.class, shadowOf(main).getNextStartedActivity());
        String ranks = shown(top3);
        assertTrue(ranks, ranks.contains("春风十里长安") && ranks.contains("剑起青云"));

        View firstRank = clickableAround(find(top3.getWindow().getDecorView(), R.id.book1_title, "春风十里长安"));
        firstRank.performClick();
        Intent next = shadowOf(top3).getNextStartedActivity();
        assertEquals(RanklistActivity.class.getName(), next.getComponent().getClassName());
        RanklistActivity ranking = (RanklistActivity) open(RanklistActivity.class, next);
        // the third tab is the girls' site: only its books, most clicked first
        Fragment girls = ranking.getSupportFragmentManager().getFragments().get(2);
        String text = shown(girls.getView());
        // Both indexOf calls check that the first book is listed and comes before the second, so
        // the list's order is tested, not only its content; a missing second book gives -1 and
        // fails the check.
        assertTrue(text, text.indexOf("春风十里长安") >= 0 && text.indexOf("春风十里长安") < text.indexOf("锦绣良缘"));
        // A book of another site must not show up in this tab at all.
        assertFalse(text, text.contains("山海行记"));
    }

    @Test
    public void theFinishedBooksStoreShowsTheHeaderOfARowThatAsksForIt() throws Exception {
        String text = shown(open(FinishedBooksActivity.class, new Intent()));
        assertTrue(text, text.contains("单本畅销"));
    }

    @Test
    public void theHonourPageFromABooksDetailShowsItsRewards() throws Exception {
        Activity detail = open(BookDetailActivity.class, new Intent().putExtra(BookDetailActivity.INTENT_ID, "1001"));
        // With null text, find matches on the id alone, so the first shown view with rl_honor in
        // depth-first order is the one tapped.
        clickableAround(find(detail.getWindow().getDecorView(), R.id.rl_honor, null)).performClick();
        String text = shown(open(HonorActivity.class, shadowOf(detail).getNextStartedActivity()));
        assertTrue(text, text.contains("总榜：收到46元，排名2") && text.contains("周榜：收到0元，排名无") && text.contains("收到38元"));
    }

    @Test
    public void aBooksBenefitPackageIsClaimedWithTheDrawnCode() throws Exception {
        // The test keeps its own dispatcher because drawnCode reads what that same instance drew;
        // setDispatcher replaces the server's current dispatcher for the requests that follow.
        StandInDispatcher stand = new StandInDispatcher();
        server.setDispatcher(stand);
        signIn();
        Activity detail = open(BookDetailActivity.class, new Intent().putExtra(BookDetailActivity.INTENT_ID, "1005"));
        ViewGroup content = (ViewGroup) detail.findViewById(android.R.id.content);
        // The package view is taken as the content frame's last child, so this depends on it being
        // added after the detail's own layout.
        content.getChildAt(content.getChildCount() - 1).performClick(); // the package floating over the detail
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_benefit_net_progressbar).getVisibility()); // the image came
        ((TextView) dialog.findViewById(R.id.net_edit_input)).setText(stand.drawnCode(10001));
        dialog.findViewById(R.id.dialog_benefit_get_tv).performClick();
        idle();
        String text = ((TextView) dialog.findViewById(R.id.dialog_benefit_get_success_tv)).getText().toString();
        assertTrue(text, text.contains("“书虫小满”") && text.contains("获得20代金券，有效期7天"));
    }

    @Test
    public void aFilterTheCategoryScreenSendsNarrowsItsList() throws Exception {
        Activity room = open(BookRoomTwoLevelActivity.class, new Intent()
                .putExtra("categoryId", "1").putExtra("title", "男生").putExtra("site", 2));
        String all = shown(room);
        assertTrue(all, all.contains("城南旧事录") && all.contains("剑起青云"));
        assertFalse(all, all.contains("春风十里长安"));

        // View.NO_ID matches views that have no id, so the tab is found by its text alone, first
        // match in depth-first order.
        View tab = find(room.getWindow().getDecorView(), View.NO_ID, "全部");
        tab.performClick();
        idle();
        View vipOption = find(room.getWindow().getDecorView(), View.NO_ID, "VIP");
        ListView options = (ListView) vipOption.getParent();
        // performItemClick goes through the list's item-click listener with the option's position;
        // the 0 is the row id that listener receives.
        options.performItemClick(vipOption, options.getPositionForView(vipOption), 0);
        idle();
        // tab is the same view found before the click, so its text must now read the option
        // chosen.
        assertEquals("VIP", ((TextView) tab).getText().toString());
        String vip = shown(room);
        assertTrue(vip, vip.contains("剑起青云") && vip.contains("夜行列车"));
        assertFalse(vip, vip.contains("城南旧事录"));
    }

    /**
     * Opens the main screen, taps the bookstore tab and runs idle() before handing the activity to
     * the caller.
     */
    private static MainActivity bookstore() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_bookstore).performClick();
        idle();
        return main;
    }

    /** The shown view with this id (and this text, when given). */
    private static View find(View view, int id, String text) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole even if it holds a match.
        if (!view.isShown()) return null;
        // The view itself is checked before its children, so the search is depth-first and the
        // first match in that order is returned; a given text must equal the TextView's text
        // exactly.
        if (view.getId() == id && (text == null || view instanceof TextView && ((TextView) view).getText().toString().equals(text))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view a finger on this one taps: itself or the nearest clickable parent. */
    private static View clickableAround(View view) {
        // The cast in the loop below expects a clickable view somewhere up the chain; a view that
        // is clickable itself is returned unchanged.
        assertNotNull("not shown", view);
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }
}
