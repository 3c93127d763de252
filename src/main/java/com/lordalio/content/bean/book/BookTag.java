package com.lordalio.content.bean.book;

import java.io.Serializable;

/**
 * One tag of a reading book (ReadBook.getBookTags).
 */
public class BookTag implements Serializable {
	/**
	 * Kept fixed so stored tags stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;
}
