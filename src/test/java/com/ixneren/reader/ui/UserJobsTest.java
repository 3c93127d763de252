/*
 * End-to-end tests of a signed-in user's tasks, run under Robolectric against a MockWebServer
 * started by ServerStandIn for each test. setUp starts the server, clears BookApi.instance and
 * signs in the sample user; each test then opens screens with Screens.open, taps views, waits with
 * idle and reads what is shown or toasted. The private helpers find views by their exact visible
 * text, climb from a view to its list row, and read the latest popup or the only shelf record.
 * tearDown closes the screens before it stops the server.
 */
package com.ixneren.reader.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.server.ServerStandIn;
import com.ixneren.reader.ui.activity.AuthorBooksActivity;
import com.ixneren.reader.ui.activity.EditUserInfoActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.MyAccountActivity;
import com.ixneren.reader.ui.activity.MyMessageActivity;
import com.ixneren.reader.ui.activity.MyMessageDetailActivity;
import com.ixneren.reader.ui.activity.NoticeCenterActivity;
import com.ixneren.reader.ui.activity.ReaderAllCommentActivity;
import com.ixneren.reader.ui.activity.SignDetailsActivity;
import com.ixneren.reader.ui.activity.TaskActivity;
import com.ixneren.reader.ui.fragment.BookshelfFragmentNew;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockWebServer;
import test.greenDAO.bean.BookShelf;

import static com.ixneren.reader.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in user's jobs, from the screens a user reaches them by, against the server
 * stand-in: messages and notices, the shelf's pin, the profile, tasks, an author's books.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class UserJobsTest {

    /**
     * Each test gets its own server; its URL is compared with what the shelf's WebView loaded.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start(0);
        // Cleared after the new server is up, so that whatever an earlier test left in
        // BookApi.instance, from a server now shut down, is not kept.
        BookApi.instance = null;
        signIn();
    }

    @After
    public void tearDown() throws Exception {
        // Closes the screens first, so their subscriptions do not carry into the next test (see
        // Screens.opened); then it stops this test's server.
        closeAll();
        server.shutdown();
    }

    @Test
    public void aMessageOpensFromTheWalletAndThenShowsRead() throws Exception {
        Activity wallet = open(MyAccountActivity.class, new Intent());
        wallet.findViewById(R.id.rl_message).performClick();
        // Robolectric does not start the activity the tap asked for; the recorded intent is taken
        // and opened. Screens.open sets its class to MyMessageActivity.
        Activity list = open(MyMessageActivity.class, shadowOf(wallet).getNextStartedActivity());
        TextView title = textView(list, "欢迎使用");
        // The title's colour before any message is read; both messages share it at first, as the
        // next line checks.
        int unreadColour = title.getCurrentTextColor();
        assertEquals(unreadColour, textView(list, "书籍更新").getCurrentTextColor());

        // row() climbs to the list row, so the tap lands on the row and not on the title alone.
        row(title).performClick();
        String detail = shown(open(MyMessageDetailActivity.class, shadowOf(list).getNextStartedActivity()));
        assertTrue(detail, detail.contains("欢迎来到书城。"));

        // A fresh list screen reloads the messages: only the opened one has changed colour.
        Activity again = open(MyMessageActivity.class, new Intent());
        assertFalse(unreadColour == textView(again, "欢迎使用").getCurrentTextColor());
        assertEquals(unreadColour, textView(again, "书籍更新").getCurrentTextColor());
    }

    @Test
    public void theNoticeCentreListsTheNotices() throws Exception {
        String text = shown(open(NoticeCenterActivity.class, new Intent()));
        assertTrue(text, text.contains("书城公告") && text.contains("新书《春风十里长安》上架。"));
        // "欢迎使用" is a message title, so notices and messages are listed apart.
        assertFalse(text, text.contains("欢迎使用"));
    }

    @Test
    public void aShelfBookIsPinnedFromItsLongPress() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // The shelf tab is looked up by its fragment tag "tab0"; the test needs it later to reload
        // the shelf.
        BookshelfFragmentNew shelf = (BookshelfFragmentNew) main.getSupportFragmentManager().findFragmentByTag("tab0");
        // A long press on the book's row opens the popup; idle lets it appear before popup() reads
        // it.
        row(textView(main, "山海行记")).performLongClick();
        idle();
        TextView pin = (TextView) popup().findViewById(R.id.tv_zhiding);
        assertEquals("置顶", pin.getText().toString());
        pin.performClick();
        idle();
        // Reloads the shelf, so the row and the stored record reflect the pin.
        shelf.refreshUserBookshelf(false);
        idle();
        // onlyShelfBook also fails if the stored shelf holds anything other than this one book.
        assertEquals(2, (int) onlyShelfBook().getData_type());
        View row = row(textView(main, "山海行记"));
        assertEquals("置顶", ((TextView) row.findViewById(R.id.iv_tag1)).getText().toString());

        // Pressing the pinned row again offers the opposite action.
        row.performLongClick();
        idle();
        assertEquals("取消置顶", ((TextView) popup().findViewById(R.id.tv_zhiding)).getText().toString());
    }

    @Test
    public void theShelfsSecondPageLoadsTheServedPageOnTheFirstRefresh() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        BookshelfFragmentNew shelf = (BookshelfFragmentNew) main.getSupportFragmentManager().findFragmentByTag("tab0");
        // Compared with server.url, so the host and the port of this test's server must both
        // match.
        assertEquals(server.url("/page/haobook").toString(), shadowOf(shelf.getBookshelfWebViewModule().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void theGenderSavedInTheProfileIsKept() throws Exception {
        Activity edit = open(EditUserInfoActivity.class, new Intent());
        RadioGroup gender = (RadioGroup) edit.findViewById(R.id.rg_gender);
        // A user who has not yet saved a gender starts with rb_boy checked.
        assertEquals(R.id.rb_boy, gender.getCheckedRadioButtonId());
        gender.check(R.id.rb_girl);
        edit.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("保存成功", toast());

        // A second screen reloads the profile, so rb_girl here shows that the saved value came
        // back.
        RadioGroup reopened = (RadioGroup) open(EditUserInfoActivity.class, new Intent()).findViewById(R.id.rg_gender);
        assertEquals(R.id.rb_girl, reopened.getCheckedRadioButtonId());
    }

    @Test
    public void aDoneTaskIsRewardedAndAnUndoneOneSendsTheUserToDoIt() throws Exception {
        TaskActivity tasks = open(TaskActivity.class, new Intent());
        // Opened before the claim, this screen still lists "打开APP" as claimable.
        TaskActivity stale = open(TaskActivity.class, new Intent());
        // taskState finds the row by its exact title and returns that row's state view.
        TextView claim = taskState(tasks, "打开APP");
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        idle();
        assertEquals("领取成功", toast());
        assertEquals("已领取", taskState(tasks, "打开APP").getText().toString());

        // a screen opened before the claim still offers it: the server refuses a second reward
        taskState(stale, "打开APP").performClick();
        idle();
        // The refusal is read from the screen's text, not from a toast.
        String refused = shown(stale);
        assertTrue(refused, refused.contains("奖励已领取"));

        TextView comment = taskState(tasks, "发表书评");
        assertEquals("去完成", comment.getText().toString());
        comment.performClick();
        // No idle is needed: the tap on "去完成" finishes the task screen at once.
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void theTaskCentreKeepsItsThreePagesWhenTheUserIsRefreshed() throws Exception {
        TaskActivity tasks = open(TaskActivity.class, new Intent());
        open(MyAccountActivity.class, new Intent()); // loads the user and tells the open screens
        // If the refresh rebuilt the pager with fewer pages, this count would change.
        assertEquals(3, ((ViewPager) tasks.findViewById(R.id.task_vp)).getAdapter().getCount());
    }

    @Test
    public void theReachedSignAwardIsTakenOnceIntoTheVouchers() throws Exception {
        Activity sign = open(SignDetailsActivity.class, new Intent()); // signs today in: the 100th day
        // The match is exact, so the space inside "领 取" is needed.
        textView(sign, "领 取").performClick();
        idle();
        assertEquals("领取成功，获得10代金券", toast());
        assertTrue(textView(sign, "已领取").isShown());
        Activity wallet = open(MyAccountActivity.class, new Intent());
        // The wallet opens after the claim, so its balance includes the 10 vouchers.
        assertEquals("110 代金券", ((TextView) wallet.findViewById(R.id.tv_coupon_balance)).getText().toString());
    }

    @Test
    public void anAuthorsBooksListOnlyHerBooks() throws Exception {
        // The extra is a long, 20002L; the books of another author must not appear.
        String text = shown(open(AuthorBooksActivity.class, new Intent().putExtra("id", 20002L)));
        assertTrue(text, text.contains("城南旧事录") && text.contains("春风十里长安"));
        assertFalse(text, text.contains("山海行记"));
    }

    @Test
    public void aReadersOwnPageListsTheirCommentsAndReplies() throws Exception {
        // 10001L is the uid that Screens.signIn saves, so this is the signed-in reader's own page.
        FragmentActivity page = open(ReaderAllCommentActivity.class, new Intent().putExtra(ReaderAllCommentActivity.INTENT_ID, 10001L));
        // Tab 0 is taken as comments and tab 1 as replies, in the order the fragment manager
        // returns them.
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        // the comment tab: a row for each book the reader commented on (山海行记, 春风十里长安)
        String comments = shown(tabs.get(0).getView());
        assertTrue(comments, comments.contains("开头很有味道，期待后面的海市。") && comments.contains("绣坊那一段写得真美。"));
        String replies = shown(tabs.get(1).getView());
        assertTrue(replies, replies.contains("同感，我家街口也有这样一家铺子。") && replies.contains("城南旧事录"));
    }

    /**
     * Reads every BookShelf row from greenDAO and asserts there is exactly one, so a stray or
     * missing record fails here.
     */
    private static BookShelf onlyShelfBook() {
        List<BookShelf> books = ReaderApplication.getInstance().getDaoSession().getBookShelfDao().loadAll();
        assertEquals(1, books.size());
        return books.get(0);
    }

    /**
     * Uses the newest popup the application shadow recorded; the null check gives a clear failure
     * in place of a NullPointerException.
     */
    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        return window.getContentView();
    }

    private static TextView taskState(Activity tasks, String title) {
        return (TextView) row(textView(tasks, title)).findViewById(R.id.task_state_tv);
    }

    /** The list row that holds a view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The direct child of the RecyclerView is the whole row, so findViewById on it reaches the
        // row's other views, such as task_state_tv.
        return view;
    }

    /**
     * Fails with the whole screen's text in the message, so a missing label shows what was there
     * instead.
     */
    private static TextView textView(Activity activity, String text) {
        TextView found = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " is not shown: " + shown(activity), found);
        return found;
    }

    /**
     * Searches depth first in child order and returns the first match. isShown needs the view and
     * all its ancestors to be visible; if nothing matches, the result is null.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
