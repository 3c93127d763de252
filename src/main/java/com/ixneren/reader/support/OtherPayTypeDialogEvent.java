/*
 * Deprecated mutable event whose three values are set together by setOtherPayType; until that call
 * they hold 0, 0 and null. otherPayType is also a public field, so it can be written directly.
 */
package com.ixneren.reader.support;

@Deprecated
public class OtherPayTypeDialogEvent {

    public int otherPayType;
    private int dialogType;
    private String activity_name;

    public int getOtherPayType() {
        return otherPayType;
    }

    public int getDialogType() {
        return dialogType;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setOtherPayType(int otherPayType, int dialogType, String activity_name) {
        this.otherPayType = otherPayType;
        this.dialogType = dialogType;
        this.activity_name = activity_name;
    }
}
