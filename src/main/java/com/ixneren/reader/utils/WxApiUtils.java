/*
 * Creates a new IWXAPI through WXAPIFactory for the given context on each call, using the app ID
 * string written in the code.
 */
package com.ixneren.reader.utils;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxApiUtils {
    public static IWXAPI createWxApi(Context context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        return api;
    }
}
