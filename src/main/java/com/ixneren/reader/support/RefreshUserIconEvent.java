/*
 * Carries an isLogout flag that is assigned directly; it defaults to false.
 */
package com.ixneren.reader.support;

public class RefreshUserIconEvent {

    public boolean isLogout;
}
