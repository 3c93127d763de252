/*
 * Immutable event carrying one int count, fixed at construction and read through getVipCount.
 */
package com.ixneren.reader.support;

/**********************************************************************
 *@description    赠送vip事件
 *************************************************************************/

public class SendVipEvent {

    private final int vipCount;

    public SendVipEvent(int vipCount) {
        this.vipCount = vipCount;
    }

    public int getVipCount() {
        return vipCount;
    }
}
