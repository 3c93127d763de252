/*
 * Installed through init as the process's default handler for uncaught exceptions. Each crash's
 * time and stack trace are appended to the error log file, then the exception goes to the handler
 * that was installed before, so the usual crash behaviour still follows. isNetworkAvailable is a
 * separate connectivity check.
 */
package com.ixneren.reader.exception;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixneren.reader.utils.FileUtils2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace to the error log (which the main screen sends to the
 * server on its next start), then hands the exception on to the system's handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * The previous handler must be read before this one is set; read afterwards it would be this
     * object, and uncaughtException would call itself.
     */
    public void init(Context context) {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The log is written first because the handler it passes to may end the process.
        saveCrashInfo(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        File logFile = FileUtils2.getErrorLogFile();
        // With no log file the crash is not recorded but is still passed on.
        if (logFile == null) {
            return;
        }
        // Append mode adds each crash after earlier ones; a failed write is swallowed so it does
        // not stop the hand-off.
        try (PrintWriter writer = new PrintWriter(new FileWriter(logFile, true))) {
            // Each entry starts with the epoch time in milliseconds on its own line, followed by
            // the trace.
            writer.println(System.currentTimeMillis());
            ex.printStackTrace(writer);
        } catch (IOException ignored) {
        }
    }

    /**
     * True only when an active network exists and reports connected; a missing service gives
     * false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
