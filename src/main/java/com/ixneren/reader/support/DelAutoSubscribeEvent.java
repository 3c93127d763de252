/*
 * Event carrying one AutoSubscribeListResult list entry in a public field, stored as the reference
 * passed to the constructor.
 */
package com.ixneren.reader.support;

import com.ixneren.reader.model.AutoSubscribeListResult;

public class DelAutoSubscribeEvent {
    public AutoSubscribeListResult.DataBean.ListsBean item;

    public DelAutoSubscribeEvent(AutoSubscribeListResult.DataBean.ListsBean item) {
        this.item = item;
    }
}
