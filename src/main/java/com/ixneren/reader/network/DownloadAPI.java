/*
 * Builds a Retrofit client for file downloads and streams a response body onto disk. The OkHttp
 * client carries a DownloadProgressInterceptor, so progress goes to the listener passed to the
 * constructor. downloadAPK creates the DownloadService from the stored retrofit on its first call.
 * It writes the body inside the map step, and the subscriber gets true or false rather than an
 * exception.
 */
package com.ixneren.reader.network;

import android.support.annotation.NonNull;

import com.ixneren.reader.network.download.DownloadProgressInterceptor;
import com.ixneren.reader.network.download.DownloadProgressListener;
import com.ixneren.reader.utils.FileUtils2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;

public class DownloadAPI {
    private static final String TAG = "DownloadAPI";
    private static final int DEFAULT_TIMEOUT = 15;

    public Retrofit retrofit;
    DownloadService downloadService;

    public DownloadAPI(String baseUrl, DownloadProgressListener listener) {
        DownloadProgressInterceptor interceptor = new DownloadProgressInterceptor(listener);

        // Connection failures are not retried. Only the connect phase has the 15-second limit;
        // reads and writes keep the client's default timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(false)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public void downloadAPK(@NonNull String url, File file, Subscriber subscriber) {
        // The service proxy is created on the first call and reused afterwards.
        if (downloadService == null) {
            downloadService = retrofit.create(DownloadService.class);
        }
        downloadService.download(url)
                .map(body -> {
                    // A failed write is caught and reported as false through onNext, so onError
                    // only sees failures of the request itself.
                    Boolean flag = true;
                    try {
                        FileUtils2.writeStreamToFile(body.byteStream(), file);
                    } catch (Exception e) {
                        flag = false;
                    }
                    return flag;
                }).subscribe(subscriber);
    }
}
