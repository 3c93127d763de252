/*
 * Stores the Activity and Handler passed to its constructor, next to a public string constant
 * JS_TO_Android and a private message code of 0.
 */
package com.ixneren.reader.ui.jsInterface;

import android.app.Activity;
import android.os.Handler;

public class JsPaymentPrivilege {

    public static final String JS_TO_Android = "ixneren_monthpayment";

    private Activity mActivity;
    private Handler handler;
    private static final int GET_MESSAGE_JSON = 0;

    public JsPaymentPrivilege(Activity mActivity, Handler handler) {
        this.mActivity = mActivity;
        this.handler = handler;
    }
}
