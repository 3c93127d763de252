/*
 * Shows a two-button confirmation dialog by filling in a CustomDialog builder.
 */
package com.ixneren.reader.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.ixneren.reader.view.dialog.CustomDialog;

public class DialogUtils {

    /**
     * @param cancelText  取消按钮文本
     * @param onCancelClickListener 取消按钮点击后回调事件对象
     * @param confirmText 确认按钮文本
     * @param onConfirmClickListener 确认按钮点击后回调事件
     */
    public static void showConfirmDialog(Context context, String title,
                                            CharSequence msg, String cancelText, DialogInterface.OnClickListener onCancelClickListener, String confirmText, DialogInterface.OnClickListener onConfirmClickListener) {
        // The title, message and both buttons with their listeners are set on the builder. The
        // dialog is then built and shown at once, and no reference to it is returned.
        CustomDialog.CustomDialogBuilder dialogBuilder = new CustomDialog.CustomDialogBuilder(context);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setCancelButton(cancelText, onCancelClickListener);
        dialogBuilder.setConfirmButton(confirmText, onConfirmClickListener);
        CustomDialog confirmDialog = dialogBuilder.build();
        confirmDialog.show();
    }
}
