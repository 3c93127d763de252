/*
 * Entry point for opening a target uri. parseTarget works out the uri's prefix, asks RouterFactory
 * for the router that owns it, and lets that router build the Intent, which is then started from
 * the given Context. The two shorter overloads delegate with false for the flags they omit. When
 * no Intent results, nothing starts, and an UpdateEvent is posted on the default EventBus if
 * shouldUpdate is set.
 */
package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.gluepudding.util.StrUtils;
import com.ixneren.reader.support.UpdateEvent;
import com.ixneren.reader.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @title 统一的跳转
 *
 */

public class TypeParse {

    public static final String PROTOCOL_HTTP = "http://";  // http
    public static final String PROTOCOL_HTTPS = "https://"; // https

    /**
     * Scheme for in-app links. Its eight characters are skipped by the slash search below.
     */
    public static final String PROTOCOL_KPATH = "kpath://";
    //url跳转
    public static final String PROTOCOL_URL = PROTOCOL_KPATH + "http";

    /**
     * @description 解析 target 并跳转
     */
    public static void parseTarget(Context from, String target) {
        parseTarget(from, target, false);
    }

    /**
     * @description target, startActivity() 跳转
     */
    public static void parseTarget(Context from, String target, boolean isIntentFromBroadcast) {
        parseTarget(from, target, isIntentFromBroadcast, false);
    }

    /**
     * @description target 内部跳转
     */
    public static void parseTarget(Context from, String target, boolean isIntentFromBroadcast, boolean shouldUpdate) {
        Intent intent = null;
        String prefixStr = null;
        if (!StrUtils.isBlank(target)) {
            if (target.startsWith(PROTOCOL_URL)) {
                target = target.substring(PROTOCOL_KPATH.length(),
                        target.length());
            }

            if (target.startsWith(PROTOCOL_HTTP)) {
                prefixStr = PROTOCOL_HTTP;
            } else if (target.startsWith(PROTOCOL_HTTPS)) {
                prefixStr = PROTOCOL_HTTPS;
            } else if (target.startsWith(PROTOCOL_KPATH)) {
                int i = target.indexOf("/", PROTOCOL_KPATH.length());
                if (i > -1)
                    prefixStr = target.substring(0, i + 1);
                else
                    prefixStr = target;
                // a book's reward link has a router of its own under the book prefix
                if (target.startsWith(Router.PREFIX_REWARD + "/"))
                    prefixStr = Router.PREFIX_REWARD;
            } else {
                // prefixStr stays null here but is still passed to RouterFactory, which finds no
                // router for it.
                LogUtils.c("===TypParse===", "-----> Can't Recognize The URI Protocol Type!!!"); //$NON-NLS-1$
            }

            Router router = RouterFactory.matchRouter(prefixStr);
            if (router != null) {
                // The router gets the full target, not just the prefix, because its patterns match
                // the whole uri.
                intent = router.matchTarget(from, target);
            } else {
                LogUtils.c("===TypParse===", "-----> Can't Find a Router to Adapter The URI Prefix!!!");  //$NON-NLS-1$
            }

            if (intent != null) {

                if (isIntentFromBroadcast) {
                    // Starting an activity from a non-Activity Context requires
                    // FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags the router already set.
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                from.startActivity(intent);
            } else {
                if(shouldUpdate){
                    EventBus.getDefault().post(new UpdateEvent());
                }
            }
        }

    }


}
