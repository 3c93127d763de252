/*
 * Statistics record carrying only the kind of login, set at construction.
 */
package com.ixneren.reader.model.statistics;

public class LoginStatisticsEvent {

    public String loginType;

    public LoginStatisticsEvent(String loginType) {
        this.loginType = loginType;
    }
}
