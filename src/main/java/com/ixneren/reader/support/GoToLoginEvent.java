/*
 * Immutable event carrying an account and a password string, both fixed at construction and read
 * only through getters.
 */
package com.ixneren.reader.support;

public class GoToLoginEvent {

    private final String account;
    private final String pswd;

    public GoToLoginEvent(String account, String pswd) {
        this.account = account;
        this.pswd = pswd;
    }

    public String getAccount() {
        return account;
    }

    public String getPswd() {
        return pswd;
    }
}
