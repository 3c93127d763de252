/*
 * Lists the kinds of page a ReadChapter can stand for through its type field, which starts as
 * Page.
 */
package com.lordalio.content.bean;

public enum PageMode {
	Page,
	Recommend,
	LOADING,
	LASTPAGE;
}
