/*
 * Dialog subclass whose protected constructor only passes the context to Dialog.
 */
package com.ixneren.reader.view.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    protected BaseDialog(Context context) {
    	super(context);
    }


}
