/*
 * Wraps the title to layoutWidth and adds it as one paragraph of full-height line blocks, each
 * created with the value 3. The unwrapped title is also stored as the paragraph's content, and
 * null or empty text adds nothing.
 */
package com.lordalio.module.read.reader;

import android.graphics.Paint;
import android.text.TextUtils;

import com.lordalio.module.read.util.BreakLinesUtil;
import com.lordalio.module.read.view.ReaderView;

import java.util.List;

public class RTitle extends RText {

	public RTitle(Paint paint, String text) {
		super(paint, text);
	}

	@Override
	public void layout(ReaderView readerView, Chapter chapter, List<Paragraph> paragraphs, int layoutWidth) {
		if(!TextUtils.isEmpty(text)){
			Paint.FontMetrics fm = paint.getFontMetrics();
			int fontHeight = (int) Math.ceil(fm.descent - fm.ascent);
			Paragraph paragraph = new Paragraph();
			List<String> lns = BreakLinesUtil.breakLines(paint, text, layoutWidth, false);
			for(int k = 0; k < lns.size(); k++){
				LineBlock lineBlock = new LineBlock(readerView, chapter, 3, this);
				lineBlock.setStr(lns.get(k));
				lineBlock.setHeight(fontHeight);
				paragraph.getBlocks().add(lineBlock);
			}
			paragraph.setContent(text);
			paragraphs.add(paragraph);
		}
	}

}
