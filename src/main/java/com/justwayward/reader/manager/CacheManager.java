package com.justwayward.reader.manager;

import com.ixneren.reader.model.ChapterContent;
import com.ixneren.reader.utils.AesUtils;
import com.ixneren.reader.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Chapters kept on the device: one file a chapter under the book's folder, named by chapter id
 * and by "Vip" or "Free", holding the text encrypted with AesUtils under the key ChapterHelper
 * opens it with.
 */
public class CacheManager {
    private static final String CHAPTER_KEY = "YOUR_16_BYTE_KEY";
    private static CacheManager manager;

    /**
     * A single shared instance is created on first use. The lock keeps two threads from making
     * two.
     */
    public static synchronized CacheManager getInstance() {
        if (manager == null) {
            manager = new CacheManager();
        }
        return manager;
    }

    /** Where the chapter is kept, whether or not it is there. */
    public File chapterPath(String bookId, long chapterId, String type) {
        // bookId is appended directly to bookDirPath, so that path must end with a separator. For
        // example, this gives ".../abc/123-Vip.txt".
        return new File(Constants.bookDirPath + bookId + File.separator + chapterId + "-" + type + ".txt");
    }

    /** The cached chapter, or null when it is not cached. */
    public File getChapterFile(String bookId, long chapterId, String type) {
        File file = chapterPath(bookId, chapterId, type);
        // An empty file counts as not cached, just like a missing one.
        return file.isFile() && file.length() > 0 ? file : null;
    }

    public void saveChapterFile(String bookId, ChapterContent.Chapter data, String type) {
        // Null data or content saves nothing and leaves any existing file as it is.
        if (data == null || data.content == null) {
            return;
        }
        File file = chapterPath(bookId, data.id, type);
        FileOutputStream out = null;
        try {
            // The result of mkdirs is not checked. If the folder is missing, the FileOutputStream
            // below fails.
            file.getParentFile().mkdirs();
            byte[] bytes = AesUtils.encrypt(data.content.getBytes("UTF-8"), CHAPTER_KEY);
            out = new FileOutputStream(file);
            out.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure deletes the file, even one that happens before writing. This removes an
            // earlier cached copy, so a broken file is never read as cached.
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
