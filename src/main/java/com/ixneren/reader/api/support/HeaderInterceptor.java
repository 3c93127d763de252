/*
 * OkHttp interceptor that rewrites each request URL by appending common query parameters: version
 * code, client type, merchant, access version, channel code and, for a user with a positive uid,
 * the cps source and opid. It then sends the rebuilt request with a "Connection: close" header.
 */
package com.ixneren.reader.api.support;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.utils.ChannelUtils;
import com.ixneren.reader.utils.ReaderUtils;
import com.ixneren.reader.utils.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求追加公共参数并配置Header请求头
 */
public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder sb = new StringBuilder(request.url().toString());

        if (sb.indexOf("?") != -1) {
            sb.append("&");
        } else {
            sb.append("?");
        }

        sb.append("_versions=");
        sb.append(ReaderUtils.getVersionCode(ReaderApplication.getInstance()));

        sb.append("&client_type=");
        sb.append(10);

        sb.append("&_filter_data=1&channel=2&merchant=");
        sb.append(ChannelUtils.getMerchant(ReaderApplication.getInstance()));

        // Matched anywhere in the full URL text, so the order-create endpoint gets access version
        // 0 and every other request gets 2.
        if (sb.indexOf("api.reader.example/v2/user/order/create") != -1) {
            sb.append("&_access_version=0");
        } else {
            sb.append("&_access_version=2");
        }

        sb.append("&cps=" + ChannelUtils.getChannelCode()); // 渠道号

        // The cps source and opid are added only for accounts with a positive uid.
        if (UserManager.getInstance().getAccountInfo().data.uid > 0) {
            sb.append("&cps_source=" + UserManager.getInstance().getCpsSource());
            sb.append("&cps_opid=" + UserManager.getInstance().getCpsOpid());
        }
        return chain.proceed(request.newBuilder()
                .url(sb.toString())
                .addHeader("Connection", "close")
                .build());
    }
}
