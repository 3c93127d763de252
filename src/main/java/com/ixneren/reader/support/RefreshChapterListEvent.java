/*
 * Event wrapping one SubscribeResult in a public field, stored as the reference passed to the
 * constructor.
 */
package com.ixneren.reader.support;

import com.ixneren.reader.model.SubscribeResult;

public class RefreshChapterListEvent {
    public SubscribeResult mSubscribeResult;

    public RefreshChapterListEvent(SubscribeResult subscribeResult) {
        this.mSubscribeResult = subscribeResult;
    }
}
