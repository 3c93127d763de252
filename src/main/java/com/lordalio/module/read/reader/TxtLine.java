package com.lordalio.module.read.reader;

/**
 * One wrapped line of text: where it starts in the paragraph, how much of it it takes and the
 * characters shown.
 */
public class TxtLine {
	public int begin;
	public int length;
	/**
	 * Starts empty, so toString returns null only if null is passed in.
	 */
	public String str = "";

	public TxtLine() {
	}

	public TxtLine(int begin, int length, String str) {
		this.begin = begin;
		this.length = length;
		this.str = str;
	}

	public String toString() {
		return str;
	}
}
