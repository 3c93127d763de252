/*
 * Statistics record of a button tap, naming the page it was on and the button.
 */
package com.ixneren.reader.model.statistics;

public class ButtonClickEvent {

    public String mFromPage;
    public String mBtnName;

    public ButtonClickEvent(String mFromPage, String mBtnName) {
        this.mFromPage = mFromPage;
        this.mBtnName = mBtnName;
    }
}
