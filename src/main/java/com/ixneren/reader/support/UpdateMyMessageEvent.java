/*
 * Carries an unread message count; with no constructor, the field is assigned directly.
 */
package com.ixneren.reader.support;

public class UpdateMyMessageEvent {

    public int unreadMsgNum;
}
