/*
 * Thin wrappers over the JPush client: they stop and resume push delivery, set an alias, and read
 * the registration ID into a JSON object.
 */
package com.ixneren.reader.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;

public class JPushUtils {

    public static void stopPush(Context context){
        JPushInterface.stopPush(context);
    }

    public static void resumePush(Context context){
        JPushInterface.resumePush(context);
    }

    public static void buildRegistrationJson(Context context){
        String rid = JPushInterface.getRegistrationID(context);
        // Only a non-empty registration ID is put into the local JSON object, under the key
        // jgAndroidId; a JSON error is printed.
        if(!TextUtils.isEmpty(rid)){
            try {
                JSONObject req = new JSONObject();
                req.put("jgAndroidId",rid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setAlias(Context context,String alias){
        // The alias is set with sequence 1, and concatenating with an empty string turns a null
        // alias into the text null.
        JPushInterface.setAlias(context, 1,""+alias);
    }
}
