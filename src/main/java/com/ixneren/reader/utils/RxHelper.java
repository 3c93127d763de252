/*
 * Builds RxJava pipelines that work on the io scheduler and deliver on the Android main thread. It
 * also has a cache path: one observable reads a JSON string from ACache and maps it through Gson,
 * and a transformer writes each network item to ACache as JSON.
 */
package com.ixneren.reader.utils;

import com.ixneren.reader.ReaderApplication;
import com.google.gson.Gson;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * rx请求数据帮助工具类
 */
public class RxHelper {
    /**
     * 订阅 + 在主线程处理结果
     */
    public static <T> Subscription subscribeOnIoObserveMain(Observable<T> observable, Observer<T> l) {
        return observable.compose(ioToMainTransformer()).subscribe(l);
    }

    /**
     * subscribeOn 在io线程，observeOn在主线程订阅事件
     */
    private static <T> Observable.Transformer<T, T> ioToMainTransformer() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the cached string once and completes, and a new Gson then maps it to clazz; an
     * exception while reading is only printed, so the stream then emits neither a value nor
     * completion.
     */
    public static <T> Observable readFromCache(final String cacheKey, Class<T> clazz) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                String value = ACache.get(ReaderApplication.getInstance()).getAsString(cacheKey);
                subscriber.onNext(value);
                subscriber.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).map(value -> new Gson().fromJson(value, clazz));
    }

    public static <T> Observable.Transformer<T, T> cacheNetworkData(final String cacheKey) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnNext(t -> {
                    // Each item gets its own io worker, so the item moves on to the main thread
                    // without waiting for the cache write.
                    Scheduler.Worker worker = Schedulers.io().createWorker();
                    worker.schedule(() -> {
                        LogUtils.d("get data from network finish ,start cache for time...");
                        // Serializing with the runtime class keeps the fields of the actual
                        // subtype, and the entry is stored with a lifetime argument of 3600.
                        Class cla = t.getClass();
                        ACache.get(ReaderApplication.getInstance())
                                .put(cacheKey, new Gson().toJson(t, cla), 3600);
                        // the worker goes back to the pool once the data is cached
                        worker.unsubscribe();
                    });
                }).observeOn(AndroidSchedulers.mainThread());
    }
}
