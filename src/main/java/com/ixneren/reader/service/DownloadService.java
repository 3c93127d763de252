/*
 * Downloads one file named by the intent's extras into a ".tmp" file beside its final path, shows
 * progress in a notification, and renames the file on success. onHandleIntent checks the URL,
 * skips files already present, picks a display label, posts the first notification and hands off
 * to download. download wires a progress listener into DownloadAPI. Progress goes to the
 * notification and out as local broadcasts with action MESSAGE_PROGRESS, and the outcome is also
 * posted on EventBus as FontDownloadFinishedEvent. The builder, manager, output file and label are
 * fields set per request and shared with the callbacks.
 */
package com.ixneren.reader.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.ixneren.reader.R;
import com.ixneren.reader.network.DownloadAPI;
import com.ixneren.reader.network.bean.Download;
import com.ixneren.reader.network.download.DownloadProgressListener;
import com.ixneren.reader.support.FontDownloadFinishedEvent;
import com.ixneren.reader.utils.BookTocCache;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.FileUtils2;
import com.orhanobut.logger.Logger;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class DownloadService extends IntentService {

    /**
     * Intent extra keys: DOWN_URL carries the source URL, and FILE_NAME carries the name passed to
     * FileUtils2.getDownloadPath.
     */
    public static final String DOWN_URL = "DOWN_URL";
    public static final String FILE_NAME = "FILE_NAME";
    public static final String FILE_LENGTH = "FILE_LENGTH";
    /**
     * Action of the local broadcasts sent by sendIntent, each carrying a Download under the extra
     * "download".
     */
    public static final String MESSAGE_PROGRESS = "message_progress";
    private static final String TAG = "DownloadService";
    /**
     * Percent threshold checked in the progress listener; while it is 0, every update passes that
     * check.
     */
    int downloadCount = 0;
    /**
     * Label for the notification and the EventBus event; it is not reset per request, so a file
     * name matching no font constant keeps the earlier value.
     */
    String font = "";
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private File outputFile;
    private DownloadAPI api;
    /**
     * Time in milliseconds of the last progress notification, used to limit updates to one per 300
     * ms.
     */
    private long lastUpdateNotificationTime = 0;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String down_url = intent.getStringExtra(DOWN_URL);
        String fileName = intent.getStringExtra(FILE_NAME);
        // A missing URL, or a file already at its final path, ends the request with no
        // notification; only the final name is checked, not the ".tmp" file.
        if (TextUtils.isEmpty(down_url)) {
            return;
        } else if (new File(FileUtils2.getDownloadPath(fileName)).exists()) {
            return;
        }
        // Maps the known font file names from Constants to the label shown in the notification and
        // carried by FontDownloadFinishedEvent.
        if (Constants.heitiFontFile.equals(fileName)) {
            font = "黑体";
        } else if (Constants.songtiFontFile.equals(fileName)) {
            font = "宋体";
        } else if (Constants.yuantiFontFile.equals(fileName)) {
            font = "圆体";
        } else if (Constants.fzysFontFile.equals(fileName)) {
            font = "方正颜宋";
        } else if (Constants.kaitiFontFile.equals(fileName)) {
            font = "楷体";
        } else if (Constants.fzlthFontFile.equals(fileName)) {
            font = "方正兰亭黑";
        }

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Kept in a field so the progress, success and failure updates reuse the same icon and
        // title; auto-cancel removes it when tapped.
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle("下载")
                .setContentText(font)
                .setAutoCancel(true);
        String curTimes = Long.toString(System.currentTimeMillis());   //用当前时间的末6位作为通知id
        // If the millisecond string ends in "004217", parseInt gives id 4217; leading zeros drop,
        // so ids lie in 0 to 999999 and repeat every 1,000,000 ms.
        int code = Integer.parseInt(curTimes.substring(curTimes.length() - 6, curTimes.length()));
        notificationManager.notify(code, notificationBuilder.build());
        // The code is passed on so every later update replaces this same notification.
        download(down_url, fileName, code);
    }

    /**
     * Deletes any leftover ".tmp" file, builds a DownloadAPI for the URL's base, and starts the
     * download with a subscriber that sends success to downloadCompleted and errors to
     * downloadError.
     */
    private void download(String url, String fileName, final int code) {
        DownloadProgressListener downloadProgressListener = (read, count, done) -> {
            // Whole percent of bytes read, e.g. read 2,500 of count 10,000 gives 250,000 / 10,000
            // = 25.
            int progress = (int) ((read * 100) / count);
            if ((downloadCount == 0 || progress > downloadCount)) {
                //限制通知栏进度的刷新频率
                if ((System.currentTimeMillis() - lastUpdateNotificationTime) > 300 || read == count) {
                    Download download = new Download();
                    download.setTotalFileSize(count);
                    download.setCurrentFileSize(read);
                    download.setProgress(progress);
                    sendNotification(download, code);
                    lastUpdateNotificationTime = System.currentTimeMillis();
                }
            }
        };
        // Writing to "<final path>.tmp" keeps an unfinished download away from the final path that
        // onHandleIntent checks.
        outputFile = new File(FileUtils2.getDownloadPath(fileName)+".tmp");
        if (outputFile.exists()) {
            outputFile.delete();
        }
        String baseUrl = BookTocCache.getBaseUrl(url);
        api = new DownloadAPI(baseUrl, downloadProgressListener);
        api.downloadAPK(url, outputFile, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                downloadError(font, code);
                Logger.e((Exception) e, "");
            }

            @Override
            public void onNext(Boolean isSuccess) {
                // Only a true result counts as finished; false leaves the ".tmp" file and the size
                // notification as they are.
                if (isSuccess) {
                    downloadCompleted(font, code);
                }
            }
        });
    }

    /**
     * Broadcasts 100%, strips the ".tmp" suffix, then posts the success notification and a
     * FontDownloadFinishedEvent carrying the label.
     */
    final void downloadCompleted(String font, int code) {
        Download download = new Download();
        download.setProgress(100);
        sendIntent(download);

        if (outputFile.exists()) {
            String path = outputFile.getAbsolutePath();
            // Drops the last 4 characters, ".tmp": "…/font.ttf.tmp" becomes "…/font.ttf".
            File newFile = new File(path.substring(0, path.length() - 1 - 3));
            outputFile.renameTo(newFile);
        }
        // Cancelling and then notifying with the same id replaces the progress notification, and
        // setProgress(0, 0, false) removes the bar.
        notificationManager.cancel(code);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText(font + " 下载成功");
        notificationManager.notify(code, notificationBuilder.build());
        EventBus.getDefault().post(new FontDownloadFinishedEvent(font));
    }

    /**
     * Follows downloadCompleted, but deletes the partial file and posts FontDownloadFinishedEvent
     * with null instead of the label.
     */
    final void downloadError(String font, int code) {
        Download download = new Download();
        download.setProgress(100);
        // A 100% broadcast goes out on failure too, so MESSAGE_PROGRESS receivers see the same
        // final value either way.
        sendIntent(download);

        if (outputFile.exists()) {
            String path = outputFile.getAbsolutePath();
            outputFile.delete();
        }
        notificationManager.cancel(code);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText(font + " 下载失败");
        notificationManager.notify(code, notificationBuilder.build());
        EventBus.getDefault().post(new FontDownloadFinishedEvent(null));
    }

    /**
     * Broadcasts the progress, sets the bar to progress out of 100, and shows current/total sizes
     * formatted by BookTocCache.formatFileSize.
     */
    private void sendNotification(Download download, int code) {
        sendIntent(download);
        notificationBuilder.setProgress(100, download.getProgress(), false);
        notificationBuilder.setContentText(BookTocCache.formatFileSize(download.getCurrentFileSize()) + "/" + BookTocCache.formatFileSize(download.getTotalFileSize()));
        notificationManager.notify(code, notificationBuilder.build());
    }

    /**
     * The broadcast stays inside the app process; putExtra needs Download to be Parcelable or
     * Serializable.
     */
    private void sendIntent(Download download) {
        Intent intent = new Intent(MESSAGE_PROGRESS);
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    //当删除了任务时将通知栏一并删除
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        notificationManager.cancel(0);
    }

}
