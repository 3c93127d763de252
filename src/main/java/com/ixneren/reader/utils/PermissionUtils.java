/*
 * Requests the given runtime permissions for an activity through RxPermissions and passes the
 * results to the supplied observer.
 */
package com.ixneren.reader.utils;

import android.app.Activity;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observer;

public class PermissionUtils {

    public static void requestPermissions(Activity activity, Observer observer, String... permissions) {
        // 使用 RxPermissions 申请所需权限，通过 subscribe 订阅申请结果
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(permissions).subscribe(observer);
    }
}
