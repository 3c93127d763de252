/*
 * Moves purchased chapters from their "Vip" cache file to the "Free" file of the CacheManager
 * layout. unlockChapters and unlockWholeBook both reduce to unlockChapter for each chapter id, and
 * unlockChapter does nothing when no Vip file is cached.
 */
package com.ixneren.reader.utils;

import com.ixneren.reader.model.SubscribeResult;
import com.justwayward.reader.manager.CacheManager;

import java.io.File;
import java.util.List;

/**
 * After a purchase, the chapters cached as "Vip" are moved to "Free", where the reader looks for
 * chapters it may show.
 */
public class BookUnlockHelper {
    private BookUnlockHelper() {
    }

    public static void unlockChapter(long bookId, long chapterId) {
        CacheManager cache = CacheManager.getInstance();
        File vip = cache.chapterPath("" + bookId, chapterId, "Vip");
        if (vip.isFile()) {
            File free = cache.chapterPath("" + bookId, chapterId, "Free");
            // Any existing Free copy is deleted first so the rename replaces it. The results of
            // delete and renameTo are not checked, so a failed move leaves the Vip file where it
            // was.
            free.delete();
            vip.renameTo(free);
        }
    }

    public static void unlockChapters(long bookId, List<SubscribeResult.DataBean.SuccessChaptersBean> chapters) {
        if (chapters == null) {
            return;
        }
        for (SubscribeResult.DataBean.SuccessChaptersBean chapter : chapters) {
            unlockChapter(bookId, chapter.id);
        }
    }

    /** Moves every "Vip" chapter of the book. */
    public static void unlockWholeBook(long bookId) {
        File[] files = new File(Constants.bookDirPath + bookId).listFiles();
        // listFiles gives null when the book's folder is missing or cannot be listed, so nothing
        // is unlocked.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith("-Vip.txt")) {
                try {
                    // A file named "305-Vip.txt" is read as chapter 305. A name whose prefix is
                    // not a number throws NumberFormatException and is skipped.
                    unlockChapter(bookId, Long.parseLong(name.substring(0, name.length() - "-Vip.txt".length())));
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }
}
