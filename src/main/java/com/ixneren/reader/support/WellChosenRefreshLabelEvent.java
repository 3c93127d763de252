/*
 * Carries a label id and a sex string, both set at construction.
 */
package com.ixneren.reader.support;

public class WellChosenRefreshLabelEvent {

    public String labelId;
    public String sex;

    public WellChosenRefreshLabelEvent(String labelId, String sex) {
        this.labelId = labelId;
        this.sex = sex;
    }
}
