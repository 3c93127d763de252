/*
 * Declares a streamed GET to a full URL given per call, returning the raw response body.
 */
package com.ixneren.reader.network;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadService {
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);
}
