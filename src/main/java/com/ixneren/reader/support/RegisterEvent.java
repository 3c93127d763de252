/*
 * Carries an int register type given at construction.
 */
package com.ixneren.reader.support;

public class RegisterEvent {

    public int registerType;

    public RegisterEvent(int registerType) {
        this.registerType = registerType;
    }
}
