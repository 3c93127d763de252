/*
 * Writes small TXT books to a temporary folder in GBK and UTF-8 and runs
 * BookDirectoryPresenter.getBookDirectoryFromLocal on each, then checks the chapter names it
 * reports. directoryOf builds the presenter through its Dagger factory, attaches a view that
 * records the result, and polls the main looper until the result arrives. Further books check a
 * file that opens on a heading and a file of one unbroken line.
 */
package com.ixneren.reader.ui.presenter;

import android.os.Looper;

import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.ui.contract.BookDirectoryContract;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import dagger.internal.MembersInjectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A local TXT book split into chapters, with the charset detected, as the local directory asks for it. */
@RunWith(RobolectricTestRunner.class)
public class LocalBookDirectoryTest {

    /**
     * CRLF line ends, a preface before the first heading, and a last line that contains "第三章" but
     * must not count as a heading.
     */
    private static final String TEXT = "序言\r\n引子的话。\r\n第一章 山门\r\n少年下山。\r\n第二章 江湖\r\n" + longLine() + "\r\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void gbkAndUtf8BooksSplitIntoTheirChapters() throws Exception {
        // The same text is written in each charset and the same names are expected, so detection
        // must choose the right charset.
        for (String charset : new String[]{"GBK", "UTF-8"}) {
            File book = folder.newFile("book-" + charset + ".txt");
            Files.write(book.toPath(), TEXT.getBytes(charset));

            List<BookDirectoryList.Chatper> chapters = directoryOf(book);
            List<String> names = new ArrayList<>();
            for (BookDirectoryList.Chatper chapter : chapters) {
                names.add(chapter.name);
            }
            assertEquals(charset, "[序言, 第一章 山门, 第二章 江湖]", names.toString());
            // next_id of the last chapter is -1.
            assertEquals(charset, -1, chapters.get(2).next_id);
        }
        // a book that opens on a heading lists each chapter once
        File heading = folder.newFile("heading.txt");
        // LF line ends and no preface: the first chapter is the first heading, with id 1.
        Files.write(heading.toPath(), "第一章 山门\n少年下山。\n第二章 江湖\n江湖很远。\n".getBytes("UTF-8"));
        List<String> names = new ArrayList<>();
        for (BookDirectoryList.Chatper chapter : directoryOf(heading)) names.add(chapter.id + ":" + chapter.name);
        assertEquals("[1:第一章 山门, 2:第二章 江湖]", names.toString());
        // a book of one line with no line break is one chapter
        File oneLine = folder.newFile("one-line.txt");
        // No heading and no line break: the single line becomes the one chapter's name.
        Files.write(oneLine.toPath(), "少年下山。".getBytes("UTF-8"));
        assertEquals("少年下山。", directoryOf(oneLine).get(0).name);
    }

    private static List<BookDirectoryList.Chatper> directoryOf(File book) throws InterruptedException {
        // A one-element array, so the anonymous view can store the result into a final local.
        BookDirectoryList[] shown = new BookDirectoryList[1];
        BookDirectoryPresenter<BookDirectoryContract.View> presenter =
                new BookDirectoryPresenter_Factory<BookDirectoryContract.View>(MembersInjectors.noOp(), () -> null).get();
        presenter.attachView(new BookDirectoryContract.View() {
            @Override
            public void showBookDirectory(BookDirectoryList result) {
                shown[0] = result;
            }

            @Override
            public void showError(Exception e) {
                // Any error the presenter reports fails the test.
                throw new AssertionError(e);
            }

            @Override
            public void complete() {
            }
        });
        presenter.getBookDirectoryFromLocal(book.getAbsolutePath());
        // Polls for up to 100 × 50 ms, about 5 s, and idles the main looper on each pass so the
        // result posted to it is delivered.
        for (int i = 0; i < 100 && shown[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no directory shown", shown[0]);
        // Only the first volume's chapters are returned.
        return shown[0].data.volumes.get(0).chapters;
    }

    /** A body line with "第…章" in it, too long to be taken as a heading. */
    private static String longLine() {
        // Starts at 8 characters and adds 4 at a time, stopping at 40.
        StringBuilder line = new StringBuilder("他说第三章的故事");
        while (line.length() < 40) {
            line.append("很长很长");
        }
        return line.toString();
    }
}
