/*
 * Robolectric tests with native graphics that open each screen from the intent its callers send,
 * against a MockWebServer from ServerStandIn, and check what the screen shows or stores. They
 * cover the book detail, the shelf on the main screen, chapter download, the author page, search,
 * the wallet's record lists, and posting comments and replies. Lists are searched with row, which
 * finds the RecyclerView row that shows a given text, and popups are read through popup. Tests
 * that touch the shelf database or the chapter cache check those stores directly after the clicks.
 */
package com.ixneren.reader.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.server.ServerStandIn;
import com.ixneren.reader.service.ChapterDownloadService;
import com.ixneren.reader.ui.activity.AuthorPageActivity;
import com.ixneren.reader.ui.activity.BookCommentAreaActivity;
import com.ixneren.reader.ui.activity.BookCommentDetailActivity;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.ChapterDownloadActivity;
import com.ixneren.reader.ui.activity.CommentBookActivity;
import com.ixneren.reader.ui.activity.ConsumeRecordActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.MyAccountActivity;
import com.ixneren.reader.ui.activity.OrderRecordActivity;
import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.ixneren.reader.ui.activity.SearchActivity;
import com.justwayward.reader.manager.CacheManager;
import com.lordalio.module.read.view.ReaderView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import test.greenDAO.bean.BookShelf;

import static com.ixneren.reader.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each job screen opened from the intent its callers send, against the server stand-in, shows
 * what the stand-in served (the sample data's books, chapters, comments and user).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenJobsTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start(0);
        BookApi.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        closeAll();
        server.shutdown();
    }

    /**
     * A 2000 dp tall screen, so more of the detail list is laid out at once.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void bookDetailShowsTheServedBookAndItsCommentsAtTheEnd() throws Exception {
        Activity detail = open(BookDetailActivity.class, new Intent().putExtra(BookDetailActivity.INTENT_ID, "1001"));
        String text = shown(detail);
        assertTrue(text, text.contains("山海行记") && text.contains("作者: 青山客"));
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recyclerView);
        // The last adapter position holds the comments, so scrolling there brings them into view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        text = shown(detail);
        assertTrue(text, text.contains("开头很有味道，期待后面的海市。") && text.contains("查看全部评论(1)"));
    }

    @Test
    public void detailAddsTheBookToTheShelfAndOpensItsFirstChapter() throws Exception {
        signIn();
        Activity detail = open(BookDetailActivity.class, new Intent().putExtra(BookDetailActivity.INTENT_ID, "1002"));
        // The book is added through the detail's shelf button, and the result is read back from
        // the local database.
        detail.findViewById(R.id.tv_add_bookshelf).performClick();
        idle();
        List<BookShelf> shelf = ReaderApplication.getInstance().getDaoSession().getBookShelfDao().loadAll();
        assertEquals(1, shelf.size());
        assertEquals("城南旧事录", shelf.get(0).getBookname());

        detail.findViewById(R.id.tv_read).performClick();
        // Reading from the detail opens book 1002 at its first chapter, 100201.
        Activity reader = open(ReaderMainActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("100201", ((ReaderView) reader.findViewById(R.id.view_reader_horizontal)).getCurrentChapterID());
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aShelfBookIsDeletedFromItsMenu() throws Exception {
        signIn();
        Activity main = open(MainActivity.class, new Intent());
        // A long press opens the row's menu. Delete and confirm each come from whichever popup is
        // latest at the time.
        row(main.getWindow().getDecorView(), "山海行记").performLongClick();
        popup().findViewById(R.id.tv_dialog_deleter).performClick();
        popup().findViewById(R.id.tv_verify).performClick();
        idle();
        // Both the database row and the visible row must be gone.
        assertEquals(0, ReaderApplication.getInstance().getDaoSession().getBookShelfDao().count());
        assertNull(row(main.getWindow().getDecorView(), "山海行记"));
        // a local book stays on the shelf that the server now sends empty
        BookShelf local = new BookShelf();
        local.setBookid(1L);
        local.setBookname("shanju");
        local.setIsLocalBook(true);
        local.setLastUpdateChatperId(0L);
        ReaderApplication.getInstance().getDaoSession().getBookShelfDao().insert(local);
        // A new main screen reloads the shelf. The local book must still show, even though the
        // server no longer lists 山海行记.
        Activity again = open(MainActivity.class, new Intent());
        assertNull(row(again.getWindow().getDecorView(), "山海行记"));
        assertNotNull(row(again.getWindow().getDecorView(), "shanju"));
    }

    @Test
    public void downloadFromTheDetailCachesTheChosenFreeChapters() throws Exception {
        signIn();
        Activity detail = open(BookDetailActivity.class, new Intent().putExtra(BookDetailActivity.INTENT_ID, "1001"));
        detail.findViewById(R.id.tv_download).performClick(); // a book not sold whole downloads by chapter
        Activity download = open(ChapterDownloadActivity.class, shadowOf(detail).getNextStartedActivity());
        ExpandableListView list = (ExpandableListView) download.findViewById(R.id.elv_chapters);
        list.performItemClick(list.getChildAt(0), 0, 0); // opens the volume; its first two chapters are free
        idle();
        // Flat position 0 is the volume row, so position 1 is its first chapter, 100101. Only that
        // chapter is chosen, and 100102 must therefore stay uncached.
        list.performItemClick(list.getChildAt(1), 1, 0);
        download.findViewById(R.id.tv_download).performClick();
        Intent service;
        // Robolectric records started services without running them, so each queued intent is run
        // here through a built IntentService until none remain.
        while ((service = shadowOf(download).getNextStartedService()) != null) {
            Robolectric.buildIntentService(ChapterDownloadService.class, service).create().handleIntent();
        }
        assertNotNull(CacheManager.getInstance().getChapterFile("1001", 100101, "Free"));
        assertNull(CacheManager.getInstance().getChapterFile("1001", 100102, "Free"));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aShelfBookOpensAtTheChapterItsReaderLeft() throws Exception {
        signIn();
        Intent reading = new Intent(RuntimeEnvironment.getApplication(), ReaderMainActivity.class)
                .putExtra("bookId", 1001L).putExtra("ChapterId", 100102L).putExtra("progress", 0);
        // The first reader is paused and never reopened; only what it posted matters.
        Robolectric.buildActivity(ReaderMainActivity.class, reading).setup().pause(); // posts the chapter it is on
        idle();
        Activity main = open(MainActivity.class, new Intent());
        // Tapping the shelf row must open the chapter that reader left, 100102, not the first
        // chapter.
        row(main.getWindow().getDecorView(), "山海行记").performClick();
        Activity reader = open(ReaderMainActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("100102", ((ReaderView) reader.findViewById(R.id.view_reader_horizontal)).getCurrentChapterID());
    }

    @Test
    public void theAuthorPageOpensFromABooksDetail() throws Exception {
        Activity detail = open(BookDetailActivity.class, new Intent().putExtra(BookDetailActivity.INTENT_ID, "1002"));
        detail.findViewById(R.id.tv_author).performClick();
        String text = shown(open(AuthorPageActivity.class, shadowOf(detail).getNextStartedActivity()));
        assertTrue(text, text.contains("林听雨") && text.contains("春风十里长安"));
    }

    @Test
    public void searchShowsTheBooksMatchingTheWord() throws Exception {
        String text = shown(open(SearchActivity.class, new Intent().putExtra(SearchActivity.INTENT_QUERY, "长安")));
        assertTrue(text, text.contains("春风十里长安"));
        // A book without the word must not appear.
        assertFalse(text, text.contains("山海行记"));
    }

    @Test
    public void aFinishedBookShowsFinishedInSearchAndOnItsDetail() throws Exception {
        Activity search = open(SearchActivity.class, new Intent().putExtra(SearchActivity.INTENT_QUERY, "城南"));
        // The same finished book reads 完本 in its search row and 完结 on its detail.
        assertEquals("完本", ((TextView) row(search.getWindow().getDecorView(), "城南旧事录").findViewById(R.id.tv_finished)).getText().toString());
        Activity detail = open(BookDetailActivity.class, new Intent().putExtra(BookDetailActivity.INTENT_ID, "1002"));
        assertEquals("完结", ((TextView) detail.findViewById(R.id.book_status_tv)).getText().toString());
    }

    @Test
    public void walletShowsTheBalanceAndAsksForItsRecords() throws Exception {
        signIn();
        Activity wallet = open(MyAccountActivity.class, new Intent());
        String text = shown(wallet);
        assertTrue(text, text.contains("100 代金券"));

        // no payment succeeds on the stand-in, so it keeps no records: each list shows its empty answer
        wallet.findViewById(R.id.rl_consume_record).performClick();
        text = shown(open(ConsumeRecordActivity.class, shadowOf(wallet).getNextStartedActivity()));
        wallet.findViewById(R.id.rl_order_record).performClick();
        text += shown(open(OrderRecordActivity.class, shadowOf(wallet).getNextStartedActivity()));
        assertTrue(text, text.contains("消费记录|2018年|暂无数据") && text.contains("充值记录|暂无数据"));
        String asked = "";
        // Zero-second takes drain only the requests already recorded.
        for (RecordedRequest r; (r = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) asked += r.getPath() + "\n";
        for (String log : new String[]{"consume", "pay"}) {
            // The regex allows any query parameters between ? and the token, so the check does not
            // depend on their order.
            assertTrue(asked, Pattern.compile("/v2/user/log/" + log + "/new\\?.*access_token=token-10001").matcher(asked).find());
        }
    }

    @Test
    public void aPostedCommentShowsInTheBooksCommentArea() throws Exception {
        signIn();
        Activity write = open(CommentBookActivity.class, new Intent().putExtra("bookId", 1002L));
        ((TextView) write.findViewById(R.id.et_comment_title)).setText("好书");
        ((TextView) write.findViewById(R.id.et_comment_content)).setText("老街的包子铺写得真香。");
        // A successful post finishes the write screen.
        write.findViewById(R.id.tv_comment_submit).performClick();
        idle();
        assertTrue(write.isFinishing());
        // A new comment area loads from the server, where the posted comment now appears.
        String text = shown(open(BookCommentAreaActivity.class, new Intent().putExtra("bookId", 1002L)));
        assertTrue(text, text.contains("老街的包子铺写得真香。"));
        // on a book the user is a fan of, the box shows the user's fan title
        Activity fan = open(CommentBookActivity.class, new Intent().putExtra("bookId", 1001L));
        assertEquals("粉丝1级", ((TextView) fan.findViewById(R.id.tv_comment_fans_title)).getText().toString());
    }

    @Test
    public void aReplyOnTheCommentDetailCountsOnIt() throws Exception {
        signIn();
        Activity detail = open(BookCommentDetailActivity.class, new Intent().putExtra("id", 1001L)
                .putExtra("comment_id", "5001").putExtra("fans_level", -1));
        TextView count = (TextView) detail.findViewById(R.id.tv_comment_count);
        // Starts with one reply; posting one more must raise the shown count to 2.
        assertEquals("1", count.getText().toString());
        ((TextView) detail.findViewById(R.id.et_input)).setText("海市那段我也喜欢。");
        detail.findViewById(R.id.btn_commit).performClick();
        idle();
        assertEquals("2", count.getText().toString());
        String text = shown(detail);
        // Both the served reply and the new one show.
        assertTrue(text, text.contains("谢谢喜欢！") && text.contains("海市那段我也喜欢。"));
        // a closing title bracket before the first opening one
        ((TextView) detail.findViewById(R.id.et_input)).setText("》读完《山海行记》了");
        detail.findViewById(R.id.btn_commit).performClick();
        idle();
        // The text must show exactly as typed.
        assertTrue(shown(detail), shown(detail).contains("》读完《山海行记》了"));
    }

    /** The list row that shows the text, or null. */
    private static View row(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = row(((ViewGroup) view).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }

    private static View popup() {
        // Read again on each call, so the confirm popup is found after the menu popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
