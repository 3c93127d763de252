/*
 * Dagger module with two unscoped providers. The OkHttpClient uses a 10 s connect timeout and a 20
 * s read timeout, retries failed connections and adds HeaderInterceptor. The BookApi comes from
 * BookApi.getInstance with whichever client Dagger supplies.
 */
package com.ixneren.reader.module;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.api.support.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * 提供网络请求的 OkHttpClient 和 BookApi
 */
@Module
public class BookApiModule {

    @Provides
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HeaderInterceptor()) // 公共参数和请求头
                .build();
    }

    @Provides
    protected BookApi provideBookService(OkHttpClient okHttpClient) {
        return BookApi.getInstance(okHttpClient);
    }
}
