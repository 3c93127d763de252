/*
 * Shows a block of text through two separate paths. measureSize and draw break the text into
 * pages: measureSize stores each page's lines, taken from WordParser, as a Vector in Page.data,
 * and draw paints the lines whose page index matches. layout splits the text into paragraphs,
 * wraps each one and appends line blocks for the view. Subclasses override only layout.
 */
package com.lordalio.module.read.reader;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.lordalio.config.ReaderConfig;
import com.lordalio.module.read.util.BreakLinesUtil;
import com.lordalio.module.read.view.ReaderView;
import com.belsara.gluepudding.util.StringUtil;

import java.util.List;
import java.util.Vector;

public class RText extends RElement {

	protected Paint paint;

	protected String text = "";

	/**
	 * 单段落文本显示
	 * 
	 * @param paint
	 *          画图工具
	 * @param text
	 *          要显示的文本内容
	 */
	public RText(Paint paint, String text) {
		this.setText(paint, text);
	}

	/**
	 * 设置文本内容
	 * 
	 * @param paint
	 *          画图工具
	 * @param text
	 *          文本内容
	 */
	public void setText(Paint paint, String text) {
		this.paint = paint;
		this.text = text;
	}

	/**
	 * 获取画图工具
	 * 
	 * @return Paint
	 */
	public Paint getPaint() {
		return paint;
	}
	
	/**
	 * 获取文本内容
	 */
	public String getText(){
		return text;
	}

	/**
	 * 计算文本每行所占用的屏幕区域
	 */
	@Override
	public Page measureSize(Page page) {
		int lineSpace = ReaderConfig.getInstance().getLineSpace();
		int paragraphSpace = ReaderConfig.getInstance().getParagraphSpace();
		// WordParser returns null for null or empty text, so the element then adds no pages and
		// the cursor is unchanged.
		TxtLine[] strs = WordParser.parse(0, text, Page.PAGEWIDTH, paint);
		if (strs == null || strs.length == 0)
			return page;
		Paint.FontMetrics fm = paint.getFontMetrics();
		int fontHeight = (int) Math.ceil(fm.descent - fm.ascent);

		Page p = null;

		Vector<TxtLine> v = new Vector<TxtLine>();

		// Three cases follow: not even one line fits, one line fits but not the paragraph gap, or
		// at least one line fits with its gap.
		if (page.top + fontHeight > Page.PAGEHEIGHT) {// 当前页不足一行，直接换页
			page.index++;
			page.bottom = page.top = 0;
			p = page.duplicate();
		} else if (page.top + fontHeight + paragraphSpace > Page.PAGEHEIGHT) {// 当前页一次行不足以容纳段落间距，将之压入当前页，并换页
			Page t = page.duplicate();
			// The region t is recorded with no data, so draw paints nothing for it; the text
			// itself starts on the next page.
			t.top = Page.PAGEHEIGHT - fontHeight;

			page.index++;
			page.bottom = page.top = 0;
			pages.add(t);
			p = page.duplicate();
		} else {
			// 当前页至少够显示1行以上文本
			p = page.duplicate();
			// The paragraph gap is added only when the text does not start at the top of a page.
			p.top += (page.top == 0) ? 0 : paragraphSpace;
			p.bottom = p.top;
		}

		// height is the space left on the page; each accepted line uses fontHeight plus lineSpace.
		int height = Page.PAGEHEIGHT - p.top;
		v = new Vector<TxtLine>();
		for (int i = 0; i < strs.length; i++) {
			// Example: PAGEHEIGHT 1000, p.top 900, fontHeight 40, lineSpace 10. Height goes 100 to
			// 50 to 0 as two lines are accepted, and the third line moves to a new page.
			if (height > (fontHeight)) {//当前页可以显示1行以上的文本
				v.add(strs[i]);
				height -= (fontHeight + lineSpace);
				p.bottom += (fontHeight + lineSpace);
			} else {//当前页不能额外显示1行文本
				p.data = v;
				pages.add(p);
				v = new Vector<TxtLine>();
				v.add(strs[i]);
				
				// The new page starts with the overflowing line already placed, so bottom and
				// height count that one line.
				p = p.duplicate();
				p.index++;
				p.data = null;
				p.top = 0;
				p.bottom = fontHeight + lineSpace;
				height = Page.PAGEHEIGHT - (fontHeight + lineSpace);
			}
		}

		p.data = v;
		pages.add(p);
		// The returned cursor sits at the bottom of the last page, with no data attached.
		page = p.duplicate();
		page.data = null;
		page.top = p.bottom;
		
		return page;
	}

	@Override
	public void draw(Canvas canvas, int index) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		int fontHeight = (int) Math.ceil(fm.descent - fm.ascent);
		int lineInterval = ReaderConfig.getInstance().getLineSpace();

		// 找出要显示的页
		int pageSum = pages.size();
		Page p = null;
		Vector<TxtLine> v = null;
		for (int i = 0; i < pageSum; i++) {
			p = pages.get(i);
			if (p.index == index) {// 显示当前页
				int y = p.top;
				if (p.data != null && (p.data instanceof Vector<?>)) {
					// Each line is drawn at x 0 with its baseline one font height below y.
					v = (Vector<TxtLine>) p.data;
					for (int j = 0; j < v.size(); j++) {
						canvas.drawText(v.get(j).str, 0, y + fontHeight, paint);
						y += (fontHeight + lineInterval);
					}
				}
			}

		}
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		Page p = null;
		for (int i = 0; i < pages.size(); i++) {
			p = pages.get(i);
			Vector<TxtLine> v = (Vector<TxtLine>) p.data;
			sb.append("第 " + p.index + " 页\n").append(merge(v));
		}

		return sb.toString();
	}

	private String merge(Vector<TxtLine> lines) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < lines.size(); i++) {
			sb.append("\t").append(lines.get(i)).append("\n");
		}
		return sb.toString();
	}

	@Override
	public void layout(ReaderView readerView, Chapter chapter, List<Paragraph> paragraphs, int layoutWidth) {
		if(!TextUtils.isEmpty(text)){
			// The width of one CJK glyph is used as the height of every text block.
			int fontWidth = (int) paint.measureText("啊");//单个汉字的宽度
			List<String> s = BreakLinesUtil.breakParagraph(text);
			int size = s.size();
			// A trailing blank paragraph is excluded by reducing size, which also means the last
			// kept paragraph gets no closing spacer.
			if(StringUtil.isBlank(s.get(size-1))){
				//剔除末尾的空行
				size = size - 1;
			}
			for(int i=0;i<size;++i){
				Paragraph paragraph = new Paragraph();
				String content = s.get(i);
				if(StringUtil.isBlank(content)){
					//跳过空白段落
					continue;
				}
				paragraph.setContent(content);
				List<String> lns = BreakLinesUtil.breakLines(paint, content, layoutWidth, false);
				int lsize = lns.size();
				for(int k = 0; k < lsize; k++){
					LineBlock lineBlock = new LineBlock(readerView, chapter, 2, this);
					String line = lns.get(k);
					lineBlock.setHeight(fontWidth);
					lineBlock.setStr(line);
					paragraph.getBlocks().add(lineBlock);
				}
				// Each paragraph except the last ends with an empty zero-height block.
				if(i<size-1){
					//段尾插入空行
					LineBlock lineBlock = new LineBlock(readerView, chapter, 2, this);
					lineBlock.setHeight(0);
					lineBlock.setStr("");
					paragraph.getBlocks().add(lineBlock);
				}
				paragraphs.add(paragraph);
			}
		}
	}
	
	@SuppressWarnings("unused")
	private void removeLastBlank(List<LineBlock> blocks){
		if(StringUtil.isBlank(blocks.get(blocks.size()-1).getStr())){
			blocks.remove(blocks.size()-1);
			removeLastBlank(blocks);
		}
	}
	
	/**
	 * Matches ASCII and full-width comma, period, question mark and exclamation mark, plus the
	 * ellipsis.
	 */
	protected boolean isQuote(char c){
		return c == ','
				|| c == '.'
				|| c == '?'
				|| c == '!'
				|| c == '，'
				|| c == '。'
				|| c == '？'
				|| c == '！'
				|| c == '…';
	}
}
