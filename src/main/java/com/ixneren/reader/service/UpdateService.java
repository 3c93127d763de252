/*
 * Downloads the file at the DOWN_URL extra into the APK directory as "<name>.apk" through
 * DownloadAPI, then posts an AppDownloadFinishedEvent with the file's absolute path on EventBus if
 * the result is true. No progress is reported, and errors are only printed.
 */
package com.ixneren.reader.service;

import android.app.IntentService;
import android.content.Intent;

import com.ixneren.reader.network.DownloadAPI;
import com.ixneren.reader.network.download.DownloadProgressListener;
import com.ixneren.reader.support.AppDownloadFinishedEvent;
import com.ixneren.reader.utils.BookTocCache;
import com.ixneren.reader.utils.FileUtils2;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class UpdateService extends IntentService {
    public static final String DOWN_URL = "DOWN_URL";

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String down_url = intent.getStringExtra(DOWN_URL);
        download(down_url);
    }

    private void download(String url) {
        // For "…/dir/app-1.2.apk" this gives "/app-1.2", from the last slash inclusive up to the
        // last dot; a URL with no dot after its last slash makes substring throw
        // StringIndexOutOfBoundsException.
        String fileName = url.substring(url.lastIndexOf("/"), url.lastIndexOf("."));
        // Empty listener: progress is ignored.
        DownloadProgressListener downloadProgressListener = (read, count, done) -> {
        };
        // An existing file at the target is deleted first so the new download starts from empty.
        File outputFile = new File(FileUtils2.getApkPath(fileName) + ".apk");
        if (outputFile.exists()) {
            outputFile.delete();
        }
        String baseUrl = BookTocCache.getBaseUrl(url);
        DownloadAPI api = new DownloadAPI(baseUrl, downloadProgressListener);
        api.downloadAPK(url, outputFile, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Boolean isSuccess) {
                if (isSuccess) {
                    EventBus.getDefault().post(new AppDownloadFinishedEvent(outputFile.getAbsolutePath()));
                }
            }
        });
    }
}
