/*
 * Carries nothing; it differs from ReadPageFirstPayEvent by type only.
 */
package com.ixneren.reader.support;

public class ReadPageFirstRewardEvent {
}
