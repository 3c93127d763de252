/*
 * Writes a two-chapter TXT book once in GBK with CRLF line endings and once in UTF-8 with LF, then
 * describes each chapter to the reader as a local Chapter with a start byte offset and a line
 * count. It loads both chapters into a sized PaperView and polls each one until its status leaves
 * 1 and 3. It then flattens each chapter's paragraphs into one string to check that the chapter
 * holds its own text and none of the other's. setUp initializes ReaderConfig, PaintHelper and
 * ConfigPreferences before it builds the view.
 */
package com.lordalio.module.read.util;

import android.view.View;

import com.ixneren.reader.utils.ConfigPreferences;
import com.lordalio.config.DefaultReadConfig;
import com.lordalio.config.ReaderConfig;
import com.lordalio.module.read.reader.Chapter;
import com.lordalio.module.read.reader.LineBlock;
import com.lordalio.module.read.reader.Paragraph;
import com.lordalio.module.read.view.PaperView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Local TXT books in GBK and in UTF-8 opened by ChapterHelper through a PaperView, read chapter
 * by chapter with their charset.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterHelperTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so the book files never
     * outlive the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PaperView view;

    @Before
    public void setUp() {
        ReaderConfig.init(new DefaultReadConfig(RuntimeEnvironment.getApplication()));
        PaintHelper.init(ReaderConfig.getInstance());
        // ConfigPreferences is initialized only while getInstance returns null, so a later setUp
        // in the same process keeps the existing instance.
        if (ConfigPreferences.getInstance() == null) {
            ConfigPreferences.initialize(RuntimeEnvironment.getApplication(), "config", 0);
        }
        view = new PaperView(RuntimeEnvironment.getApplication());
        // Measuring and laying out with EXACTLY specs gives the view a fixed 480 by 800 pixel size
        // before any chapter is loaded.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private void open(ArrayList<Chapter> chapters) {
        // The 9 matches the first argument of every Chapter that local builds, and the first
        // chapter in the list is the one opened.
        view.loadArticle(9, chapters.get(0).getChapterId(), chapters, 0);
    }

    /**
     * Loading finishes on other threads and on the main looper, so each pass runs main-looper
     * tasks for 50 ms and then sleeps 20 ms. It gives up after 10 seconds and returns whatever
     * status is left. A status still at 1 or 3 then fails the caller's assertEquals(2, ...).
     */
    private static int await(Chapter chapter) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while ((chapter.getStatus() == 1 || chapter.getStatus() == 3) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return chapter.getStatus();
    }

    /**
     * Joins every line block of a paragraph and ends the paragraph with '|'. The expected prefix
     * "第一章 出发|第一章 出发|" therefore means two paragraphs that each consist of exactly that text.
     */
    private static String text(Chapter chapter) {
        StringBuilder sb = new StringBuilder();
        for (Paragraph paragraph : chapter.getParagraphs()) {
            for (LineBlock line : paragraph.getBlocks()) {
                sb.append(line.getStr());
            }
            sb.append('|');
        }
        return sb.toString();
    }

    /** Writes two chapters; returns the byte offset where the second one starts. */
    private static long writeBook(File file, String charset, String newline) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write(("第一章 出发" + newline).getBytes(charset));
        for (int i = 0; i < 3; i++) {
            bytes.write(("他走了很远的路，河水在身边静静地流淌。" + newline).getBytes(charset));
        }
        // Taken after the title and three body lines, so it is a byte count that depends on the
        // charset. In UTF-8 with LF it is 17 + 3 × 58 = 191, because each CJK or full-width
        // character takes 3 bytes. In GBK with CRLF it is 13 + 3 × 40 = 133, because each takes 2
        // bytes.
        long second = bytes.size();
        bytes.write(("第二章 到达" + newline).getBytes(charset));
        bytes.write(("终于到了，村口的老树还在那里等着他。" + newline).getBytes(charset));
        FileOutputStream out = new FileOutputStream(file);
        bytes.writeTo(out);
        out.close();
        return second;
    }

    /**
     * The Chapter is flagged local and given the file's absolute path, the byte where it starts
     * and how many lines it spans.
     */
    private static Chapter local(File file, String id, String name, long offset, int lines) {
        Chapter chapter = new Chapter("9", id, name, false);
        chapter.setLocal(true);
        chapter.setFilePath(file.getAbsolutePath());
        chapter.setOffset(offset);
        chapter.setLineNumber(lines);
        return chapter;
    }

    @Test
    public void localGbkAndUtf8BooksAreReadChapterByChapter() throws Exception {
        // Each row is a charset and its line ending. The two rows cover a 2-byte and a 3-byte CJK
        // encoding, and a two-character and a one-character line break.
        String[][] books = {{"GBK", "\r\n"}, {"UTF-8", "\n"}};
        for (String[] book : books) {
            // The name includes the charset because TemporaryFolder.newFile throws when the file
            // already exists in the folder.
            File file = tmp.newFile("book-" + book[0] + ".txt");
            long secondOffset = writeBook(file, book[0], book[1]);
            ArrayList<Chapter> chapters = new ArrayList<>();
            // Starts at byte 0 and spans 4 lines: the title and the three body lines.
            Chapter first = local(file, "1", "第一章 出发", 0, 4);
            // the directory counts one line more for the last chapter than the file has left
            Chapter second = local(file, "2", "第二章 到达", secondOffset, 3);
            chapters.add(first);
            chapters.add(second);
            open(chapters);
            assertEquals(2, await(first));
            assertEquals(2, await(second));
            String one = text(first);
            String two = text(second);
            // The charset is the failure message, so a failure shows which book broke.
            assertTrue(book[0], one.startsWith("第一章 出发|第一章 出发|"));
            assertTrue(book[0], one.contains("河水在身边静静地流淌"));
            // The first chapter must stop at the second chapter's start and not read on into its
            // text.
            assertFalse(book[0], one.contains("终于到了"));
            assertTrue(book[0], two.startsWith("第二章 到达|第二章 到达|"));
            assertTrue(book[0], two.contains("村口的老树还在那里等着他"));
            // The line counted past the end of the file must not turn up as the text "null".
            assertFalse(book[0], two.contains("null"));
        }
    }
}
