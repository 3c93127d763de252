package com.ixneren.reader.support;

/**********************************************************************
 *@description    阅读页面重绘通知
 *************************************************************************/

public class ReadViewRepaintEvent {
}
