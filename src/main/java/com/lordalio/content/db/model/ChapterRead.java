/*
 * Serializable record of one chapter. Each field is private and has a getter and setter that store
 * and return the value unchanged, with no checks or conversion. Field names are used as they
 * stand.
 */
package com.lordalio.content.db.model;

import java.io.Serializable;

/**
 * A chapter as the reader stores it: ids, name, counts, time stamps, order, attachments, local
 * reading and subscription flags, and prices in coins.
 */
public class ChapterRead implements Serializable {
	/**
	 * A fixed version id lets instances serialized earlier be read back after compatible field
	 * changes. Changing it makes those earlier forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Until set, string fields are null and numeric fields are 0.
	 */
	private String chapterId;
	private String bookId;
	private String chapterName;
	private int wordCount;
	private int imageCount;
	/**
	 * The long and the string time stamp are separate fields. Nothing here keeps them consistent,
	 * so each must be set on its own.
	 */
	private long timeStamp_value;
	private String timeStamplocal;
	private double orderValue;
	private String htmlUrl;
	private String attchmentnames;
	/**
	 * These int flags accept any value; nothing here limits them to 0 or 1.
	 */
	private int localRead;
	private int subscript_flag;
	private int user_subscript_flag;
	/**
	 * Both coin amounts are plain ints with no range check, so a negative value is stored as
	 * given.
	 */
	private int chapter_coins;
	private int promot_chapter_coins;

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public int getWordCount() {
		return wordCount;
	}

	public void setWordCount(int wordCount) {
		this.wordCount = wordCount;
	}

	public int getImageCount() {
		return imageCount;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public long getTimeStamp_value() {
		return timeStamp_value;
	}

	public void setTimeStamp_value(long timeStamp_value) {
		this.timeStamp_value = timeStamp_value;
	}

	public String getTimeStamplocal() {
		return timeStamplocal;
	}

	public void setTimeStamplocal(String timeStamplocal) {
		this.timeStamplocal = timeStamplocal;
	}

	public double getOrderValue() {
		return orderValue;
	}

	public void setOrderValue(double orderValue) {
		this.orderValue = orderValue;
	}

	public String getHtmlUrl() {
		return htmlUrl;
	}

	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}

	public String getAttchmentnames() {
		return attchmentnames;
	}

	public void setAttchmentnames(String attchmentnames) {
		this.attchmentnames = attchmentnames;
	}

	public int getLocalRead() {
		return localRead;
	}

	public void setLocalRead(int localRead) {
		this.localRead = localRead;
	}

	public int getSubscript_flag() {
		return subscript_flag;
	}

	public void setSubscript_flag(int subscript_flag) {
		this.subscript_flag = subscript_flag;
	}

	public int getUser_subscript_flag() {
		return user_subscript_flag;
	}

	public void setUser_subscript_flag(int user_subscript_flag) {
		this.user_subscript_flag = user_subscript_flag;
	}

	public int getChapter_coins() {
		return chapter_coins;
	}

	public void setChapter_coins(int chapter_coins) {
		this.chapter_coins = chapter_coins;
	}

	public int getPromot_chapter_coins() {
		return promot_chapter_coins;
	}

	public void setPromot_chapter_coins(int promot_chapter_coins) {
		this.promot_chapter_coins = promot_chapter_coins;
	}
}
