/*
 * Robolectric tests with native graphics that reach the reader as a user does, against a
 * MockWebServer from ServerStandIn. One group opens a local TXT that openLocalBook writes into a
 * temporary folder and records on the shelf database. The other group opens server books 1001 and
 * 1002 by intent. Page turns are driven by turnForward, which sends a tap and then advances the
 * main looper while drawing the window, because the turn only progresses as frames are drawn.
 * Layout and drawing are checked through ReaderView's chapters, paragraphs and line blocks, and
 * through the pixels a view paints into a bitmap.
 */
package com.ixneren.reader.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.server.ServerStandIn;
import com.ixneren.reader.ui.activity.BookDirectoryActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.ixneren.reader.utils.ActivityIntents;
import com.lordalio.config.ReaderConfig;
import com.lordalio.content.local.TangYuanSharedPrefUtils;
import com.lordalio.module.read.reader.Chapter;
import com.lordalio.module.read.reader.LineBlock;
import com.lordalio.module.read.reader.Paragraph;
import com.lordalio.module.read.util.PaintHelper;
import com.lordalio.module.read.view.ReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import test.greenDAO.bean.BookShelf;

import static com.ixneren.reader.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reader's jobs, each reached as a user reaches it, against the server stand-in: a local TXT
 * reads, a tap turns the page, a larger font lays out larger, the directory jumps, danmaku show, a paid chapter's
 * purchase is refused and it stays locked, and the end page sets the update reminder and opens the monthly library.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderJobsTest {

    /**
     * Holds the TXT that openLocalBook writes; removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start(0);
        BookApi.instance = null;
        // Cleared so account info kept by an earlier test does not carry over.
        MainActivity.sAcountInfoResult = null;
        // Each test starts at font size 20, with the paint helper reset from the reader config, so
        // an enlarged font from one test does not carry into the next.
        TangYuanSharedPrefUtils.getInstance().setFontSize(20);
        PaintHelper.getInstance().resetConfig(ReaderConfig.getInstance());
    }

    @After
    public void tearDown() throws Exception {
        closeAll();
        server.shutdown();
    }

    @Test
    public void aLocalTxtReadsWhereItWasLeft() throws Exception {
        // The shelf entry's chapter id 2 points past the preface line, so the reader opens on
        // chapter one.
        ReaderView view = readerView(openLocalBook());
        Chapter chapter = view.getCurrentChapter();
        assertEquals("第一章 出发", chapter.getChapterName());
        String text = text(chapter);
        assertTrue(text, text.contains("他沿着溪水走了第1里路。"));
        // Neither the preface title nor the second chapter's text may be part of the current
        // chapter.
        assertFalse(text, text.contains("山居笔记") || text.contains("灯下"));
    }

    @Test
    public void aLargerFontLaysOutFewerLinesAPage() throws Exception {
        Activity reader = openLocalBook();
        ReaderView view = readerView(reader);
        // Counted at the default size 20, before the font is enlarged.
        int before = linesOnFirstPage(view);
        reader.findViewById(R.id.tv_reader_setting).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The enlarge button sits in the settings popup, outside the activity's views, and the
        // idle lets the relayout finish before the recount.
        menu.findViewById(R.id.btn_read_menu_enlarge_font_size).performClick();
        idle();
        int after = linesOnFirstPage(view);
        // after > 0 keeps an empty layout from passing as fewer lines.
        assertTrue(before + " -> " + after, after > 0 && after < before);
    }

    @Test
    public void aTapOnThePagesRightTurnsToTheNextPage() throws Exception {
        Activity reader = openLocalBook();
        ReaderView view = readerView(reader);
        int top = view.getArticle().getCurrentOffsetY();
        turnForward(reader, view);
        // One turn moves the offset by exactly one view height, and the sixty lines of chapter one
        // keep it inside that chapter.
        assertEquals(top + view.getArticle().getViewHeight(), view.getArticle().getCurrentOffsetY());
        assertEquals("第一章 出发", view.getCurrentChapter().getChapterName());
    }

    @Test
    public void autoSubscribeAsksForThePaidChapterTurnedIntoAndARefusalFailsIt() throws Exception {
        signIn();
        // Starts at 100101 so the paid chapter 100103 is reached by turning pages, not opened
        // directly.
        Activity reader = open(ReaderMainActivity.class, new Intent().putExtra("bookId", 1001L)
                .putExtra("ChapterId", 100101L).putExtra("progress", 0));
        reader.findViewById(R.id.cb_reader_auto_subscribe).performClick(); // 自动购买
        idle();
        ReaderView view = readerView(reader);
        // At most ten turns, stopping as soon as the current chapter is 100103.
        for (int i = 0; i < 10 && !"100103".equals(view.getCurrentChapter().getChapterId()); i++) turnForward(reader, view);
        idle();
        String asked = "";
        // A zero wait returns null once no recorded request is queued, so this collects only what
        // has already arrived.
        for (RecordedRequest r; (r = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) asked += r.getPath() + "\n";
        // With auto purchase on, entering the paid chapter makes the reader ask the server to
        // subscribe.
        assertTrue(asked, asked.contains("/v2/book/1001/subscribe"));
        assertEquals(4, view.getCurrentChapter().getStatus()); // 加载失败，点击重试
    }

    @Test
    public void theDirectoryJumpsToTheChosenChapter() throws Exception {
        Activity reader = open(ReaderMainActivity.class, new Intent().putExtra("bookId", 1001L)
                .putExtra("ChapterId", 100101L).putExtra("progress", 0));
        reader.findViewById(R.id.tv_reader_directory).performClick();
        // The directory is started for a result, and the request keeps the intent needed to
        // deliver the reply.
        ShadowActivity.IntentForResult request = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals("100101", request.intent.getStringExtra("chapterId"));
        // The target class is set explicitly so the directory is built from exactly the intent the
        // reader sent.
        request.intent.setClass(reader, BookDirectoryActivity.class);
        Activity directory = Robolectric.buildActivity(BookDirectoryActivity.class, request.intent).setup().get();
        // Names the reader as the caller, as a real start for result would.
        shadowOf(directory).setCallingActivity(reader.getComponentName());
        idle();
        clickRowWithText(directory.getWindow().getDecorView(), "第二章 渡口");
        assertTrue(directory.isFinishing());
        // Robolectric does not return the result by itself, so the directory's code and intent are
        // handed to the reader here.
        shadowOf(reader).receiveResult(request.intent, shadowOf(directory).getResultCode(), shadowOf(directory).getResultIntent());
        idle();
        Chapter chapter = readerView(reader).getCurrentChapter();
        assertEquals("100102", chapter.getChapterId());
        assertTrue(text(chapter).contains("渡口的船夫问他要去哪里。"));
    }

    /** The reader draws the danmaku that the stand-in serves (horn/androidReadView.json) over the text. */
    @Test
    public void theServedDanmakuShowOverTheText() throws Exception {
        Activity reader = open(ReaderMainActivity.class, new Intent().putExtra("bookId", 1001L)
                .putExtra("ChapterId", 100101L).putExtra("progress", 0));
        // The served danmaku may land on either layer, so the non-transparent pixels of both are
        // added together.
        int painted = painted(reader.findViewById(R.id.danmu_reader_vip)) + painted(reader.findViewById(R.id.danmu_reader_plain));
        assertTrue(painted > 0);
    }

    /** An unbought paid chapter opens locked with its price; buying it on an empty balance is refused (余额不足), it stays locked, and the refusal's button opens the wallet. */
    @Test
    public void aRefusedPurchaseLeavesThePaidChapterLocked() throws Exception {
        signIn();
        Activity reader = open(ReaderMainActivity.class, new Intent().putExtra("bookId", 1001L)
                .putExtra("ChapterId", 100103L).putExtra("progress", 0));
        ReaderView view = readerView(reader);
        Chapter chapter = view.getCurrentChapter();
        // 5 is the locked status, and it is checked again after the refused purchase.
        assertEquals(5, chapter.getStatus());
        TextView buy = (TextView) view.getLockView().findViewById(R.id.tv_buy);
        assertEquals("购买本章", buy.getText().toString());
        assertEquals("12", ((TextView) view.getLockView().findViewById(R.id.tv_price)).getText().toString());

        buy.performClick();
        idle();
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertNotNull(refusal);
        assertTrue(((TextView) refusal.findViewById(R.id.tv_dialog_content)).getText().toString().contains("余额不足"));
        // The refusal changes neither the status nor the VIP flag.
        assertEquals(5, chapter.getStatus());
        assertTrue(chapter.isVip());

        refusal.findViewById(R.id.btn_dialog_confirm).performClick();
        // The dialog's confirm starts the component that ActivityIntents.createIntent names.
        assertEquals(ActivityIntents.createIntent(reader).getComponent(), shadowOf(reader).getNextStartedActivity().getComponent());
    }

    @Test
    public void theEndPageSetsTheUpdateReminderAndOpensTheMonthlyLibrary() throws Exception {
        signIn();
        Activity reader = open(ReaderMainActivity.class, new Intent().putExtra("bookId", 1002L)
                .putExtra("ChapterId", 100201L).putExtra("progress", 0));
        // The end page is a private field of ReaderView and is read by reflection, so renaming
        // bottomView breaks this test.
        Field bottom = ReaderView.class.getDeclaredField("bottomView");
        bottom.setAccessible(true);
        View endPage = (View) bottom.get(readerView(reader));
        View reminder = endPage.findViewById(R.id.ll_subscribe_update);
        assertEquals(View.VISIBLE, reminder.getVisibility());

        reminder.performClick();
        // The reminder asks for confirmation in a dialog before it is set.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idle();
        assertEquals(View.GONE, reminder.getVisibility());
        // Asks the server directly, outside the app, whether book 1002 is now on the user's notice
        // list.
        String answer = get("/v2/user/notice/check/book?book_id=1002&access_token=token-10001");
        assertTrue(answer, answer.contains("\"in_notice\":1"));

        endPage.findViewById(R.id.tv_goto_payment).performClick(); // 前往包月书库
        assertEquals(ActivityIntents.getMonthlyLibraryIntent(reader).getComponent(), shadowOf(reader).getNextStartedActivity().getComponent());
    }

    /** A TXT of a preface and two chapters on the shelf, left at its first chapter, opened from the shelf. */
    private Activity openLocalBook() throws Exception {
        // A preface title line before any chapter heading.
        StringBuilder txt = new StringBuilder("山居笔记\n");
        txt.append("第一章 出发\n");
        // Sixty numbered lines make chapter one longer than a page, which the page-turn test
        // needs.
        for (int i = 1; i <= 60; i++) {
            txt.append("他沿着溪水走了第").append(i).append("里路。山风吹过竹林，远处传来几声鸟鸣。\n");
        }
        txt.append("第二章 归来\n灯下，他把一路见闻写进了笔记。\n");
        File file = folder.newFile("shanju.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(txt.toString().getBytes(StandardCharsets.UTF_8));
        }
        BookShelf shelf = new BookShelf();
        shelf.setBookid(1L);
        shelf.setBookname("shanju");
        shelf.setIsLocalBook(true);
        shelf.setFilePath(file.getAbsolutePath());
        // Chapter id 2 with progress 0 places the reader at the start of chapter one.
        shelf.setChapterid(2L);
        shelf.setProgress(0);
        ReaderApplication.getInstance().getDaoSession().getBookShelfDao().insert(shelf);
        // A bare Activity stands for the shelf, so the intent ReaderMainActivity.startActivity
        // builds can be taken from its shadow and opened.
        Activity shelfScreen = Robolectric.buildActivity(Activity.class).setup().get();
        ReaderMainActivity.startActivity(shelfScreen, shelf);
        return open(ReaderMainActivity.class, shadowOf(shelfScreen).getNextStartedActivity());
    }

    /** A tap on the page's right edge; the turn runs as the screen is drawn. */
    private static void turnForward(Activity reader, ReaderView view) {
        long now = SystemClock.uptimeMillis();
        // 10 px inside the bottom-right corner, on the page's right side.
        float x = view.getWidth() - 10, y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An UP 50 ms after a DOWN at the same point makes a tap, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        View window = reader.getWindow().getDecorView();
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty steps of 100 ms, two seconds of main-looper time, each followed by a draw of the
        // whole window, give the turn time to complete.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            window.draw(screen);
        }
    }

    private static ReaderView readerView(Activity reader) {
        return (ReaderView) reader.findViewById(R.id.view_reader_horizontal);
    }

    /**
     * Paragraph contents are joined with no separator, so checks use substrings that sit within a
     * single paragraph.
     */
    private static String text(Chapter chapter) {
        StringBuilder text = new StringBuilder();
        for (Paragraph p : chapter.getParagraphs()) text.append(p.getContent());
        return text.toString();
    }

    /**
     * Counts line blocks whose bottom edge lies within the view's height, that is, on the first
     * page. On a 2000 px view, a block at y 1900 with height 60 ends at 1960 and counts; one at y
     * 1960 does not.
     */
    private static int linesOnFirstPage(ReaderView view) {
        int count = 0;
        for (Paragraph p : view.getCurrentChapter().getParagraphs()) {
            for (LineBlock block : p.getBlocks()) {
                if (block.getY() + block.getHeight() <= view.getHeight()) count++;
            }
        }
        return count;
    }

    /**
     * Depth-first search for a TextView with exactly this text. From it, walks up to the nearest
     * ancestor with a click listener and clicks that, stopping the search. Such an ancestor must
     * exist.
     */
    private static boolean clickRowWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickRowWithText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static int painted(View view) {
        // At least 1×1, so a view not yet laid out still gives a bitmap to draw into.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawn thirty times onto the same bitmap; only pixels left non-zero, that is not fully
        // transparent, are counted.
        for (int i = 0; i < 30; i++) view.draw(canvas);
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) count++;
            }
        }
        return count;
    }

    private String get(String path) throws Exception {
        // A fresh OkHttpClient queries the server outside the app. string() reads the whole body
        // and closes it.
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url(path)).build()).execute();
        return response.body().string();
    }
}
