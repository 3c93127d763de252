/*
 * Breaks a string into display lines that fit a given pixel width. The first parse walks the
 * string one char at a time and buffers runs of letters as words, so that a word moves to the next
 * line whole; a word wider than the line is split with getSuiteChars. Other chars are measured one
 * by one, and line breaks end lines. Each TxtLine records its start offset, a UTF-8-style byte
 * count and its text. The second parse is a simpler char-by-char wrap that sets only the text.
 */
package com.lordalio.module.read.reader;

import android.graphics.Paint;

import java.util.Vector;

/**
 * 根据字符串、画笔和要显示字符串的区域宽度，计算字符串在该区域内的换行显示，返回每行应显示的字符串
 * 
 */
public class WordParser {
	private WordParser() {

	}
	
	/**
	 * 返回最多能容纳的字符数
	 * @param buf 待测量的字符
	 * @param width 可用宽度
	 * @param p 画笔
	 * @return 可容纳的字符数
	 */
	private static int getSuiteChars(StringBuffer buf, float width, Paint p) {
		// The widths of the chars are subtracted from the budget until it goes negative, and the
		// index of the first char that doesn't fit is returned. Example: budget 25 with 10-pixel
		// chars returns 2. If the budget is already negative, it returns 0.
		int index = 0;
		for (index = 0; index < buf.length(); index++) {
			width -= p.measureText(buf, index, index + 1);
			if (width < 0) {
				break;
			}
		}
		return index;
	}

	/**
	 * 为了使非整屏宽度的文字能够好看,自动分行.
	 * @return 每行的文本，字符串为空时返回null
	 */
	public static TxtLine[] parse(int begin, String str, int maxWidth, Paint p) {
		if (str == null || "".equals(str))
			return null;
		int lastWordLength = 0;
		float currentLineWidth = 0;
		StringBuffer currentLine = new StringBuffer();
		
		// The running start offset of the next line, counted from begin; countHereBytes is the
		// size of the line being built.
		int countLengthBetweenLines = begin;
		int countHereBytes = 0;// 记录此行需要占有的字节
		StringBuffer wordBuffer = new StringBuffer();
		float currentWordWidth = 0;
		int wordBytes = 0;
		Vector<TxtLine> allLines = new Vector<TxtLine>();
		
		
		// Every non-ASCII char is given the width of this one CJK glyph instead of being measured
		// itself.
		float chineseCharWidth = p.measureText("张");
		
		for (int i = 0; i < str.length();) {
			char temp = str.charAt(i);
			i++;
			// This range also takes in the six ASCII chars between 'Z' and 'a', so they join words
			// as well.
			if (temp >= 'A' && temp <= 'z') { //英文字符直接缓存到单词缓冲区中
				wordBuffer.append(temp);
				continue;
			}else if(temp == '\r'){
				// A pending word is flushed together with the carriage return and any '\n'
				// straight after it, so those chars count toward that line's size and text;
				// without a pending word, '\r' only adds one to the count.
				if(wordBuffer.length() > 0){
					currentWordWidth = p.measureText(wordBuffer.toString());
					while(currentWordWidth > maxWidth){
						// The part of the word that fits the rest of the line is moved onto it,
						// and the loop repeats until the remainder is no wider than maxWidth.
						int count = getSuiteChars(wordBuffer, maxWidth - currentLineWidth, p);
						for(int k = 0; k < count; k++){
							currentLine.append(wordBuffer.charAt(k));
						}
						countHereBytes += count;
						//加入
						TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes, currentLine.toString());
						allLines.addElement(line);
						countLengthBetweenLines += countHereBytes;
						countHereBytes = 0;
						currentLineWidth = 0;
						currentLine.delete(0, currentLine.length());
						wordBuffer.delete(0, count);
						currentWordWidth = p.measureText(wordBuffer.toString());
					}
					wordBuffer.append(temp);
					//处理紧随其后的换行符
					if(i < str.length() && str.charAt(i) == '\n'){
						wordBuffer.append(str.charAt(i));
						i++;
					}
					// If the remainder still doesn't fit, the current line and the word are
					// emitted as two separate lines.
					if((currentWordWidth + currentLineWidth) > maxWidth){
						//加入
						TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes, currentLine.toString());
						allLines.addElement(line);
						countLengthBetweenLines += countHereBytes;
						//加单词
						int wordBytes2 = wordBuffer.length();
						line = new TxtLine(countLengthBetweenLines, wordBytes2, wordBuffer.toString());
						allLines.addElement(line);
						countLengthBetweenLines += wordBytes2;						
					}else{
						currentLine.append(wordBuffer.toString());
						countHereBytes += wordBuffer.length();
						TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes, currentLine.toString());
						allLines.addElement(line);
						countLengthBetweenLines += countHereBytes;
						
					}
					//清空变量
					currentLine.delete(0, currentLine.length());
					currentLineWidth = currentWordWidth = 0;
					countHereBytes = wordBytes = 0;
					wordBuffer.delete(0, wordBuffer.length());
				}else{
					countHereBytes ++;
				}
				continue;
			}else if(temp == '\n'){//换行符结束当前行
				currentWordWidth = p.measureText(wordBuffer.toString());
				countHereBytes++;//将换行符计入一行占用的字节
				while(currentWordWidth > maxWidth){
					int count = getSuiteChars(wordBuffer, maxWidth - currentLineWidth, p);
					for(int k = 0; k < count; k++){
						currentLine.append(wordBuffer.charAt(k));
					}
					countHereBytes += count;
					//加入
					TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes, currentLine.toString());
					allLines.addElement(line);
					countLengthBetweenLines += countHereBytes;
					countHereBytes = 0;
					currentLineWidth = 0;
					currentLine = new StringBuffer();
					wordBuffer.delete(0, count);
					currentWordWidth = p.measureText(wordBuffer.toString());
					//countHereBytes 本行已计算回车符
				}
				// The counted newline stays with the first line here, and the word becomes its own
				// line.
				if((currentWordWidth + currentLineWidth) > maxWidth){
					//加入
					TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes, currentLine.toString());
					allLines.addElement(line);
					countLengthBetweenLines += countHereBytes;
					//加单词
					int wordBytes2 = wordBuffer.length();
					line = new TxtLine(countLengthBetweenLines, wordBytes2, wordBuffer.toString());
					allLines.addElement(line);
					countLengthBetweenLines += wordBytes2;						
				}else{
					currentLine.append(wordBuffer.toString());
					countHereBytes += wordBuffer.length();
					TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes, currentLine.toString());
					allLines.addElement(line);
					countLengthBetweenLines += countHereBytes;
					
				}
				//清空变量
				currentLine.delete(0, currentLine.length());
				currentLineWidth = currentWordWidth = 0;
				countHereBytes = wordBytes = 0;
				wordBuffer.delete(0, wordBuffer.length());
				
				continue;
			}
			// A letter run has just ended at a non-letter, so the word is placed before the
			// current char.
			if (wordBuffer.length() > 0) {
				currentWordWidth = p.measureText(wordBuffer.toString());
				//防止单词过长，超过maxWidth
				while(currentWordWidth > maxWidth){
					int count = getSuiteChars(wordBuffer, maxWidth - currentLineWidth, p);
					for(int k = 0; k < count; k++){
						currentLine.append(wordBuffer.charAt(k));
					}
					countHereBytes += count;
					//加入
					TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes, currentLine.toString());
					allLines.addElement(line);
					countLengthBetweenLines += countHereBytes;
					
					currentLine.delete(0, currentLine.length());
					wordBuffer.delete(0, count);
					
					currentWordWidth = p.measureText(wordBuffer.toString());
					currentLineWidth = 0;
					countHereBytes = 0;
				}
				//防止单词加不进去
				if ((currentLineWidth + currentWordWidth) > maxWidth) {
					TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes,
							currentLine.toString());
					allLines.addElement(line);
					countLengthBetweenLines += countHereBytes;
					
					lastWordLength = wordBuffer.length();
					currentLine = new StringBuffer(wordBuffer.toString());
					countHereBytes = lastWordLength;
					currentLineWidth = currentWordWidth;
				} else {
					currentLine.append(wordBuffer.toString());
					countHereBytes += wordBuffer.length();
					currentLineWidth += currentWordWidth;
				}
				wordBuffer.delete(0, wordBuffer.length());
				currentWordWidth = 0;
			}
			//添加非英文字符处理
			if(temp < 127){
				currentWordWidth = p.measureText(temp + "");
			}else{
				//以汉字计算
				currentWordWidth = chineseCharWidth;
			}
			
			// A Java char never goes above 0xffff, so a char here counts 1, 2 or 3 bytes.
			if(temp <= 0x7f){
				wordBytes = 1;
			}else if(temp <= 0x7ff){
				wordBytes = 2;
			}else if(temp <= 0xffff){
				wordBytes = 3;
			}else if(temp <= 0x1fffff){
				wordBytes = 4;
			}else if(temp <= 0x3ffffff){
				wordBytes = 5;
			}else{
				wordBytes = 6;
			}
			// If the char doesn't fit, the line is emitted and the char starts a new line.
			if (currentLineWidth + currentWordWidth > maxWidth) {
				//添加一行
				TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes, currentLine.toString());
				allLines.addElement(line);
				countLengthBetweenLines += countHereBytes;
				//添加非字母字符,有可能是汉字/数字操作
				currentLine.delete(0, currentLine.length());
				currentLine.append(temp);
				countHereBytes = wordBytes;
				currentLineWidth = currentWordWidth;
			} else {
				currentLine.append(temp);
				countHereBytes += wordBytes;
				currentLineWidth += currentWordWidth;
			}
		}
		// After the loop a pending word is flushed the same way; otherwise the current line is
		// emitted, even when it is empty.
		if(wordBuffer.length() > 0){
			currentWordWidth = p.measureText(wordBuffer.toString());
			while(currentWordWidth > maxWidth){
				int count = getSuiteChars(wordBuffer, maxWidth - currentLineWidth, p);
				for(int k = 0; k < count; k++){
					currentLine.append(wordBuffer.charAt(k));
				}
				countHereBytes += count;
				//加入
				TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes, currentLine.toString());
				allLines.addElement(line);
				countLengthBetweenLines += countHereBytes;
				
				countHereBytes = 0;
				currentLineWidth = 0;
				currentLine = new StringBuffer();
				wordBuffer.delete(0, count);
				
				currentWordWidth = p.measureText(wordBuffer.toString());
			}
			//防止单词加不进去
			if ((currentLineWidth + currentWordWidth) > maxWidth) {
				TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes, currentLine.toString());
				allLines.addElement(line);
				countLengthBetweenLines += countHereBytes;
				
				lastWordLength = wordBuffer.length();
				line = new TxtLine(countLengthBetweenLines, lastWordLength, wordBuffer.toString());
				allLines.addElement(line);
				countLengthBetweenLines += lastWordLength;
			} else {
				currentLine.append(wordBuffer.toString());
				countHereBytes += wordBuffer.length();
				TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes, currentLine.toString());
				allLines.addElement(line);
				countLengthBetweenLines += countHereBytes;
			}
		}else{
			TxtLine line = new TxtLine(countLengthBetweenLines, countHereBytes, currentLine.toString());
			allLines.addElement(line);
			countLengthBetweenLines += countHereBytes;
		}
		TxtLine[] value = new TxtLine[allLines.size()];
		for(int i = 0; i < value.length; i++){
			value[i] = allLines.elementAt(i);
		}
		return value;
	}


	/**
	 * A null or empty string gives one empty line. When '\n' or an overflowing char is met, the
	 * current text is emitted and that char starts the next line, so a newline is kept at the
	 * start of a line; any other '\r' is dropped. Example: with 10-pixel chars and maxWidth 25,
	 * "abcd" gives "ab" and "cd".
	 */
	public final static TxtLine[] parse(Paint p, String str, int maxWidth) {
		if (str == null || "".equals(str))
			return new TxtLine[]{new TxtLine(0, 0, "")};
		Vector<TxtLine> v = new Vector<TxtLine>();
		char c;
		char[] b = str.toCharArray();
		StringBuffer sb = new StringBuffer();
		float oneWordWidth, currentTextWidth = 0;
		for (int i = 0; i < b.length; i++) {
			c = b[i];
			oneWordWidth = p.measureText(b, i, 1);
			if (c == '\n' || (currentTextWidth + oneWordWidth) > maxWidth) {
				TxtLine line =new TxtLine();
				line.str = sb.toString();
				sb.delete(0, sb.length());
				v.addElement(line);
				sb.append(c);
				currentTextWidth = oneWordWidth;
			} else if (c != '\r') {
				sb.append(c);
				currentTextWidth += oneWordWidth;
			}
		}
		// The last line is added only if it has chars.
		if (sb.length() > 0) {
			TxtLine line =new TxtLine();
			line.str = sb.toString();
			v.addElement(line);
		}
		TxtLine[] value = new TxtLine[v.size()];
		for (int i = 0; i < value.length; i++) {
			value[i] = v.elementAt(i);
		}
		return value;
	}

}
