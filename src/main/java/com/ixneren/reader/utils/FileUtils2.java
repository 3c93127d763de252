/*
 * Resolves and manages files under Constants.dataDirPath. dataFile builds each path and creates
 * its folder as a side effect, so every getter here returns a location whose parent folder exists,
 * though the file itself may not. The text and JSON reads catch their errors and return "" or an
 * empty object. writeStreamToFile and deleteFileOrDirectory throw to the caller.
 */
package com.ixneren.reader.utils;

import com.ixneren.reader.ReaderApplication;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the app under Constants.dataDirPath: downloads (fonts, the update apk), logs, and the
 * reading and writing of text files.
 */
public class FileUtils2 {
    private FileUtils2() {
    }

    private static File dataFile(String dir, String name) {
        File folder = new File(Constants.dataDirPath + dir);
        // mkdirs returns false both when the folder already exists and when creating it fails, and
        // the result is ignored. A failure only shows later, when the file is opened.
        folder.mkdirs();
        return new File(folder, name);
    }

    public static String getDownloadPath(String fileName) {
        return dataFile("download", fileName).getAbsolutePath();
    }

    public static String getApkPath(String fileName) {
        return dataFile("apk", fileName).getAbsolutePath();
    }

    /**
     * Fonts share the download folder, so a font and any other download with the same name are the
     * same file.
     */
    public static String getFontPath(String fileName) {
        return getDownloadPath(fileName);
    }

    /** The downloaded font, or null when it is not there. */
    public static File findFontFile(String fileName) {
        File file = new File(getFontPath(fileName));
        return file.isFile() ? file : null;
    }

    public static File getLogFile() {
        return dataFile("log", "log.txt");
    }

    public static File getErrorLogFile() {
        return dataFile("log", "error_log.txt");
    }

    public static File getRequestLogFile() {
        return dataFile("log", "request_log.txt");
    }

    public static File getScreenLogFile() {
        return dataFile("log", "screen_log.txt");
    }

    /** The entries of a folder, or null when it cannot be listed. */
    public static File[] listFiles(File root) {
        return root == null ? null : root.listFiles();
    }

    /** How many files a folder holds, 0 when there is none. */
    public static int getFileCount(File dir) {
        // A missing folder or a plain file lists as null and counts 0. Subfolders are neither
        // counted nor searched.
        File[] files = dir.listFiles();
        int count = 0;
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The file as UTF-8 text, "" when it cannot be read. */
    public static String readFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        try {
            // An exception from reading or decoding also gives "", so an empty file and an
            // unreadable one look the same to the caller.
            return new String(com.justwayward.reader.utils.FileUtils.readFileData(file), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static void writeFile(String path, String content) {
        writeFile(path, content, false);
    }

    public static void writeFile(String path, String content, boolean append) {
        FileWriter writer = null;
        try {
            File file = new File(path);
            // For a bare file name getParentFile is null. The exception that follows is caught,
            // and nothing is written.
            file.getParentFile().mkdirs();
            // With append false, FileWriter truncates the file first. It uses the platform default
            // charset, which is UTF-8 on Android.
            writer = new FileWriter(file, append);
            writer.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static JSONObject readJsonFromAssets(String fileName) {
        try {
            InputStream in = ReaderApplication.getAppContext().getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            // A missing asset or invalid JSON gives an empty JSONObject, so callers can't tell a
            // failure from an empty document.
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /** Copies the stream into the file; a failure is thrown to the caller. */
    public static void writeStreamToFile(InputStream in, File file) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            out.close();
            // The caller's stream is closed here even when copying fails, so it can't be reused
            // afterwards.
            in.close();
        }
    }

    /** Deletes the file or the whole directory; a file that can't be deleted is thrown. */
    public static void deleteFileOrDirectory(File file) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles is null for a plain file, so a file goes straight to delete. A directory is
        // emptied depth-first before its own delete, because File.delete fails on a directory that
        // is not empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDirectory(child);
            }
        }
        if (!file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }
}
