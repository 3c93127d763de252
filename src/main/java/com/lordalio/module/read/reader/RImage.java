/*
 * Holds one embedded image and places it in the reader. setImage scales the given size by screen
 * density and shrinks it to fit maxWidth, keeping its proportions. measureSize puts the image on
 * the current page, or on the next page if it doesn't fit, and records one Page region in pages.
 * draw paints a rectangle over that region, so measureSize must run before draw. layout is a
 * separate path that wraps the image as a single line block in its own paragraph.
 */
package com.lordalio.module.read.reader;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.lordalio.config.ReaderConfig;
import com.lordalio.module.read.view.ReaderView;

import java.util.List;

public class RImage extends RElement {
	
	private String url = "";
	private String name;
	private String note;
	
	private int width;
	private int height;
	
	public RImage(String imgUrl, int imgWidth, int imgHeight, String name, String note, int maxWidth) {
		this.setImage(imgUrl, imgWidth, imgHeight, name, note, maxWidth);
	}
	
	/**
	 * 设置图像
	 * @param imgUrl
	 * @param imgWidth
	 * @param imgHeight
	 * @param name
	 * @param note
	 * @param maxWidth
	 */
	public void setImage(String imgUrl, int imgWidth, int imgHeight, String name, String note, int maxWidth) {
		float screenDensity = ReaderConfig.getInstance().getScreenDensity();
		this.url = imgUrl;
		this.name = name;
		this.note = note;
		// Example: a 300x400 image at density 2 becomes 600x800; with maxWidth 480, height becomes
		// 480/600*800 = 640 and width becomes 480.
		this.width = (int) (imgWidth * screenDensity); 
		this.height = (int) (imgHeight * screenDensity);
		// 调整宽高比例
		if (this.width > maxWidth) {
			// The ratio uses the old width, so this line must run before width is overwritten.
			this.height = (int)(maxWidth * 1.0f / this.width * this.height);
			this.width = maxWidth;
		}
	}
	
	public String getImageUrl() {
		return url;
	}
	
	public String getImageName() {
		return name;
	}
	
	public String getImageNote() {
		return note;
	}

	/**
	 * 计算图片所占用的屏幕区域
	 */
	@Override
	public Page measureSize(Page page) {
		// p is the region the image occupies, while page is the caller's cursor; page is moved
		// below the image and returned so the next element starts there.
		Page p = page.duplicate();
		int interval = ReaderConfig.getInstance().getImageMargin();
		
		// The test is strict: an image that would end exactly at PAGEHEIGHT goes to the next page.
		if(page.top + height < Page.PAGEHEIGHT) {
			//剩余高度可以显示一张图片，且可以再留出图片边距
			if(page.top+height+interval<Page.PAGEHEIGHT){
				p.top = p.top + interval; 
				p.bottom = p.top + height;
				
				page.top = page.bottom = p.bottom;
			}else{
				//剩余高度可以显示一张图片，但留不出图片边距
				//图片在剩余空间内居中
				p.top = p.top + ((Page.PAGEHEIGHT-(page.top+height)) >> 1);
				p.bottom = p.top + height;
				
				page.top = page.bottom = p.bottom;
			}
		}else{
			//剩余高度显示不下一张图片，换到下一页
			page.index++;
			// p is copied after the index is incremented, so the region belongs to the new page.
			p = page.duplicate();
			p.top = 0;
			p.bottom =  height;
			if(height<Page.PAGEHEIGHT){
				//图片高度<页面高度，顶部空白取图片边距与剩余空间一半中的较小值
				int half = (Page.PAGEHEIGHT - height) / 2;
				// Example: PAGEHEIGHT 1000, height 900 and margin 80 give half 50, so the top gap
				// is 50.
				interval = (interval>=half)? half : interval;
				p.top += interval;
				p.bottom += interval;
			}else{
				//图片高度>=页面高度
				interval = 0;
			}
			// The cursor skips the top gap and the image; an image at least a page tall gets no
			// gap.
			page.top = page.bottom = height + interval;
		}
		// The image is centred horizontally; if width exceeds PAGEWIDTH, left is negative.
		p.left = (Page.PAGEWIDTH - width)>>1;
		
		pages.add(p);
		return page;
	}
	
	
	@Override
	public void draw(Canvas canvas, int index) {
		// Only the first recorded region is read, and the list must not be empty.
		Page p = pages.get(0);//图片只有一页
		if(p.index == index){
			int y = p.top;
			Paint mp = new Paint();
			//画图片边框
			canvas.drawRect(p.left, y, p.left+width, y+height, mp);
		}
	}
	
	public String toString(){
		return "第 "+(pages.size()>0?pages.get(0).index:0)+" 页\n\t"+url;
	}

	@Override
	public void layout(ReaderView readerView, Chapter chapter, List<Paragraph> paragraphs, int layoutWidth) {
		// The block's string is the image URL and its size is the scaled image, so the whole image
		// becomes one line block.
		LineBlock lineBlock = new LineBlock(readerView, chapter, 1, this);
		lineBlock.setWidth(width);
		lineBlock.setHeight(height);
		lineBlock.setStr(this.url);
		Paragraph paragraph = new Paragraph();
		paragraph.getBlocks().add(lineBlock);
		paragraphs.add(paragraph);
	}
}
