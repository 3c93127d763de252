/*
 * Statistics record of one dialog event: platform, channel, dialog ids, button name and title.
 */
package com.ixneren.reader.model.statistics;

public class AppDialogEvent {

    public String Platform;
    public String Channel;
    public String dialogId;
    public String fromDialog;
    public String dialogButtonName;
    public String title;
}
