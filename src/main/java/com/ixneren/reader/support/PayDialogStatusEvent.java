/*
 * Event pairing a final int status, read through getType, with a public, reassignable activityName
 * field.
 */
package com.ixneren.reader.support;

public class PayDialogStatusEvent {
    private final int type;
    public String activityName;//记录调起弹窗的页面

    /**
     * @param type 弹窗状态
     */
    public PayDialogStatusEvent(int type, String activityName) {
        this.type = type;
        this.activityName = activityName;
    }

    public int getType() {
        return type;
    }

}
