/*
 * Lays out trailing note text as one paragraph of line blocks, each created with the value 4. The
 * blocks are, in order: a half-line spacer, a dash rule, the configured tail title, then every
 * "<BR/>"-separated segment of the text. Each segment is wrapped by BreakLinesUtil, and a blank
 * segment becomes an empty full-height line. Null or empty text adds nothing.
 */
package com.lordalio.module.read.reader;

import android.graphics.Paint;
import android.text.TextUtils;

import com.lordalio.config.ReaderConfig;
import com.lordalio.module.read.util.BreakLinesUtil;
import com.lordalio.module.read.view.ReaderView;

import java.util.List;

public class RTail extends RText {

	public RTail(Paint paint, String text) {
		super(paint, text);
	}

	@Override
	public void layout(ReaderView readerView, Chapter chapter, List<Paragraph> paragraphs, int layoutWidth) {
		if(!TextUtils.isEmpty(text)){
			Paint.FontMetrics fm = paint.getFontMetrics();
			// Line height is the ascent-to-descent span rounded up to whole pixels.
			int fontHeight = (int) Math.ceil(fm.descent - fm.ascent);
			LineBlock lineBlock = new LineBlock(readerView, chapter, 4, this);
			lineBlock.setStr("");
			lineBlock.setHeight(fontHeight/2);
			Paragraph paragraph = new Paragraph();
			paragraph.getBlocks().add(lineBlock);
			String extra = "---------------------------------------------------------";
			// Only the first wrapped line of the dash string is kept, so the rule is cut to what
			// fits in layoutWidth.
			List<String> dashLines = BreakLinesUtil.breakLines(paint, extra, layoutWidth, false);
			LineBlock dash = new LineBlock(readerView, chapter, 4, this);
			dash.setStr(dashLines.get(0));
			dash.setHeight(fontHeight);
			paragraph.getBlocks().add(dash);
			LineBlock noteTitle = new LineBlock(readerView, chapter, 4, this);
			noteTitle.setStr(ReaderConfig.getInstance().getTailTitle());
			noteTitle.setHeight(fontHeight);
			paragraph.getBlocks().add(noteTitle);
			// The split is on the literal, case-sensitive marker "<BR/>".
			String[] lines = text.split("<BR/>");
			for(int i=0;i<lines.length;++i){
				// A whitespace-only segment is kept as a blank line instead of being dropped.
				if(lines[i].trim().equals("")){
					LineBlock empty = new LineBlock(readerView, chapter, 4, this);
					empty.setStr("");
					empty.setHeight(fontHeight);
					paragraph.getBlocks().add(empty);
				}else{
					List<String> lns = BreakLinesUtil.breakLines(paint, lines[i], layoutWidth, false);
					for(int k = 0; k < lns.size(); k++){
						LineBlock line = new LineBlock(readerView, chapter, 4, this);
						line.setStr(lns.get(k));
						line.setHeight(fontHeight);
						paragraph.getBlocks().add(line);
					}					
				}
			}
			paragraphs.add(paragraph);
		}
		
	}
	
	
}
