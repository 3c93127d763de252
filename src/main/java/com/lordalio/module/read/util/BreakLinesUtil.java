/*
 * Splits chapter text into display lines in two stages. breakParagraph turns raw text into
 * paragraph strings, normalising every line break so each following paragraph starts with two
 * ideographic spaces. breakLines, or breakLines2, which has the same body, then wraps one
 * paragraph into lines that fit a pixel width measured with an Android Paint. Wrapping is greedy,
 * one character at a time, and outside fullscreen mode it keeps punctuation off the start of a
 * line by hanging the mark past the margin or by pulling the preceding character down with it. The
 * methods are static and share no state.
 */
package com.lordalio.module.read.util;

import android.graphics.Paint;

import com.belsara.gluepudding.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BreakLinesUtil {

	/**
	 * 将一段分割为多行。
	 * @param string 一段文本。
	 * @return 分割之后的多行文本。
	 */
	public static List<String> breakParagraph(String string) {
		// Blank input, as StringUtil.isBlank judges it, yields this empty mutable list; non-blank
		// input yields the fixed-size list from Arrays.asList, which rejects add and remove.
		List<String> result = new ArrayList<String>();
		if(!StringUtil.isBlank(string)) {
			// Matches a line break, LF or CRLF, together with any run of ideographic or ASCII
			// spaces after it, so existing indentation is replaced instead of stacking up.
			Pattern pattern = Pattern.compile("\n(\u3000| )*|\r\n(\u3000| )*");
			Matcher matcher = pattern.matcher(string);
			// Example: a, break, two spaces, b, break becomes a, break, two ideographic spaces, b,
			// break, two ideographic spaces; text before the first break gets no indent because no
			// break precedes it.
			string = matcher.replaceAll("\n\u3000\u3000");
			int index = string.lastIndexOf("\u3000\u3000");
			// When the text ended in a line break, the replacement leaves a break plus two
			// ideographic spaces as the last three characters; cutting three drops that empty
			// indented paragraph, so the example now ends at b.
			if(index != -1 && index == string.length() - 2) {
				string = string.substring(0, string.length() - 3);
			}
			// Every piece after the first begins with the two-space indent; the example yields a
			// and the indented b.
			result = Arrays.asList(string.split("\n"));
		}
		return result;
		
	}
	
	/**
	 * 将一行按行宽度分割成多行。
	 * @param line 一行文本。
	 * @param width 行宽度。
	 * @return 分割之后的各行文本。
	 */
	public static List<String> breakLines(Paint paint,
			String line,
			float width,
			boolean isFullscreen) {
		List<String> result = new ArrayList<String>();
		if(!StringUtil.isBlank(line)) {
			char chs[] = line.toCharArray();
			float totalWidth = 0;
			StringBuilder testStr = new StringBuilder();
			// totalWidth holds the summed single-character widths of whatever testStr currently
			// contains, and each branch below resets both together.
			for(int i = 0; i < chs.length; i++) {
				testStr.append(chs[i]);
				float measureW = paint.measureText(String.valueOf(chs[i]));
				totalWidth += measureW;
				
				// Only the character just appended can push past the width, because the check runs
				// after each append; e.g. with width 100 and characters of 10, ten fit exactly
				// (100 is not greater than 100) and the eleventh, at 110, triggers a break.
				if(totalWidth > width) {//超出一行宽度，进行处理。
					int last = testStr.length() - 1;
					char lastChar = testStr.charAt(last);
					// Fullscreen mode skips all punctuation handling and simply moves the
					// overflowing character to a new line.
					if(!isFullscreen){
						if(StringUtil.isPunctuation(lastChar)) {//标点符号不能放在行首
							boolean nextIsPunctuation = false;//是否下一个为标点符号
							if(i + 1 < chs.length) {
								nextIsPunctuation = StringUtil.isPunctuation(chs[i + 1]);
							}
							// With another mark coming next, hanging is not tried: this mark and
							// the character before it open the new line, and the following mark
							// then joins them there.
							if(nextIsPunctuation){
								char lastLastChar = testStr.charAt(last - 1);
								testStr.delete(last - 1, testStr.length()); // 移除行尾最后两个字符
								result.add(testStr.toString());// 加入当前行
								testStr.delete(0, testStr.length()); // 清空保存改行信息的StringBuilder
								testStr.append(lastLastChar);// 将该字符放到新行
								testStr.append(lastChar);// 将该字符放到新行
								totalWidth = paint.measureText(String.valueOf(lastLastChar)) + measureW;//把上个字符和本字符重新计算
							} else {
								// The mark hangs past the margin when the overflow is at most 30%
								// of its width: with width 108, ten characters of 10 and a comma
								// of 10, the total is 110 and the overflow of 2 is within 3, so
								// the comma stays and an 11-character line is emitted.
								if((totalWidth - width) <= measureW * 0.3){//有30%的空间用于放标点符合
									result.add(testStr.toString());// 加入当前行
									testStr.delete(0, testStr.length()); // 清空保存该字符的StringBuilder
									// The mark left with the emitted line, so the new line starts
									// empty at zero width.
									measureW = 0;
									totalWidth = measureW;
								} else {
									// Too much overflow to hang: with width 100, ten characters of
									// 10 and a comma of 10, the overflow of 10 exceeds 3, so a
									// 9-character line is emitted and the tenth character opens
									// the next line with the comma, at width 20.
									char lastLastChar = testStr.charAt(last - 1);
									testStr.delete(last - 1, testStr.length()); // 移除行尾最后两个字符
									result.add(testStr.toString());// 加入当前行
									testStr.delete(0, testStr.length()); // 清空保存该字符的StringBuilder
									testStr.append(lastLastChar);// 将该字符放到新行
									testStr.append(lastChar);
									totalWidth = paint.measureText(String.valueOf(lastLastChar)) + measureW;//把上个字符和本字符重新计算
								}
							}
						} else{
							// An ordinary character moves to the new line alone, and the width
							// restarts at that character's width.
							testStr.deleteCharAt(last); // 移除行尾最后一个字符
							result.add(testStr.toString());// 加入当前行
							testStr.delete(0, testStr.length()); // 清空保存该字符的StringBuilder
							testStr.append(lastChar);// 将该字符放到新行
							totalWidth = measureW;
						}
					}else{
						testStr.deleteCharAt(last); // 移除行尾最后一个字符
						result.add(testStr.toString()); // 加入当前行
						testStr.delete(0, testStr.length());// 清空保存该字符的StringBuilder
						testStr.append(lastChar);// 将该字符放到新行
						totalWidth = measureW;
					}
				}
			}
			// Flushes the last partial line; it is an empty string when the paragraph's final
			// character was a mark hung on the previous line.
			result.add(testStr.toString()); 
		}
		return result;
	}
	
	/**
	 * 将一行按行宽度分割成多行。
	 * @param line 一行文本。
	 * @param width 行宽度。
	 * @return 分割之后的各行文本。
	 */
	public static List<String> breakLines2(Paint paint,
			   String line,
			   float width,
			   boolean isFullscreen) {
		// Same body as breakLines, step for step, so for the same arguments both return the same
		// lines.
		List<String> result = new ArrayList<String>();
		if(!StringUtil.isBlank(line)) {
			char chs[] = line.toCharArray();
			float totalWidth = 0;
			StringBuilder testStr = new StringBuilder();
			for(int i = 0; i < chs.length; i++) {
				testStr.append(chs[i]);
				float measureW = paint.measureText(String.valueOf(chs[i]));
				totalWidth += measureW;
				
				if(totalWidth > width) {//超出一行宽度，进行处理。
					int last = testStr.length() - 1;
					char lastChar = testStr.charAt(last);
					if(!isFullscreen){
						if(StringUtil.isPunctuation(lastChar)) {//标点符号不能放在行首
							boolean nextIsPunctuation = false;//是否下一个为标点符号
							if(i + 1 < chs.length) {
								nextIsPunctuation = StringUtil.isPunctuation(chs[i + 1]);
							}
							if(nextIsPunctuation){
								char lastLastChar = testStr.charAt(last - 1);
								testStr.delete(last - 1, testStr.length()); // 移除行尾最后两个字符
								result.add(testStr.toString());// 加入当前行
								testStr.delete(0, testStr.length()); // 清空保存改行信息的StringBuilder
								testStr.append(lastLastChar);// 将该字符放到新行
								testStr.append(lastChar);// 将该字符放到新行
								totalWidth = paint.measureText(String.valueOf(lastLastChar)) + measureW;//把上个字符和本字符重新计算
							} else {
								if((totalWidth - width) <= measureW * 0.3){//有30%的空间用于放标点符合
									result.add(testStr.toString());// 加入当前行
									testStr.delete(0, testStr.length()); // 清空保存该字符的StringBuilder
									measureW = 0;
									totalWidth = measureW;
								} else {
									char lastLastChar = testStr.charAt(last - 1);
									testStr.delete(last - 1, testStr.length()); // 移除行尾最后两个字符
									result.add(testStr.toString());// 加入当前行
									testStr.delete(0, testStr.length()); // 清空保存该字符的StringBuilder
									testStr.append(lastLastChar);// 将该字符放到新行
									testStr.append(lastChar);
									totalWidth = paint.measureText(String.valueOf(lastLastChar)) + measureW;//把上个字符和本字符重新计算
								}
							}
						}else{
							testStr.deleteCharAt(last); // 移除行尾最后一个字符
							result.add(testStr.toString());// 加入当前行
							testStr.delete(0, testStr.length()); // 清空保存该字符的StringBuilder
							testStr.append(lastChar);// 将该字符放到新行
							totalWidth = measureW;
						}
					}else{
						testStr.deleteCharAt(last); // 移除行尾最后一个字符
						result.add(testStr.toString()); // 加入当前行
						testStr.delete(0, testStr.length());// 清空保存该字符的StringBuilder
						testStr.append(lastChar);// 将该字符放到新行
						totalWidth = measureW;
					}
				}
			}
			result.add(testStr.toString()); 
		}
		return result;
	}


}
