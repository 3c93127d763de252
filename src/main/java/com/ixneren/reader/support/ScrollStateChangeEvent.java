/*
 * Event carrying one int scroll state, set in the constructor and read through getScrollState; the
 * field is private and has no setter.
 */
package com.ixneren.reader.support;

/**********************************************************************
 *@description    滚动状态改变事件
 *************************************************************************/

public class ScrollStateChangeEvent {

    private int mState;

    public ScrollStateChangeEvent(int state) {
        this.mState = state;
    }

    public int getScrollState() {
        return mState;
    }


}
