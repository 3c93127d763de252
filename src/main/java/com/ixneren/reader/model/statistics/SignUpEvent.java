/*
 * Statistics record of a sign-up, carrying the phone number given at construction.
 */
package com.ixneren.reader.model.statistics;

public class SignUpEvent {

    public String phone;

    public SignUpEvent(String phone) {
        this.phone = phone;
    }
}
