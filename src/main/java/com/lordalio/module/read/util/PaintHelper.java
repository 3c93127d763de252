/*
 * Keeps one shared set of cached text paints for the reading page: content, underlined content,
 * tail, header, footer and title. Each paint is copied from an anti-aliased base paint and styled
 * from the current IReadConfig. init must run before getInstance returns anything but null. Each
 * getter builds its paint on first use and then reuses it, and resetConfig drops the cached paints
 * so the next getter calls rebuild them from the new config. Every paint takes its typeface from
 * the stored font file name through setFontTypeFace, which checks the app assets first and then a
 * font file on disk.
 */
package com.lordalio.module.read.util;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.utils.FileUtils2;
import com.ixneren.reader.utils.Constants;
import com.lordalio.config.IReadConfig;
import com.lordalio.content.local.TangYuanSharedPrefUtils;
import com.justwayward.reader.utils.FileUtils;

import java.io.File;

public class PaintHelper {
	private IReadConfig readConfig;
	private static PaintHelper instance;

	private PaintHelper(){}

	private PaintHelper(IReadConfig readConfig){
		this.readConfig = readConfig;
		basePaint=new Paint();
		basePaint.setAntiAlias(true);
		// Any stored font name other than Constants.fzlthFontFile is cleared when the instance is
		// built, so setFontTypeFace sees an empty name and falls back to Typeface.DEFAULT.
		String fontTypeFileName = TangYuanSharedPrefUtils.getInstance().getFontType();
		if (!Constants.fzlthFontFile.equals(fontTypeFileName)){
			TangYuanSharedPrefUtils.getInstance().setFontType("");
		}
	}

	public static PaintHelper getInstance(){
		return instance;
	}
	
	public static void init(IReadConfig readConfig){
		// Only the first call creates the instance, and later calls with another config are
		// ignored. Use resetConfig to switch configs after that.
		if(instance == null)instance = new PaintHelper(readConfig);
	}

	private Paint basePaint;

	public Paint getBasePaint() {
		return basePaint;
	}
	private Paint contentPaint;

	private Paint contentPaintHasUnderLine;

	public Paint getContentPaint() {
		if(contentPaint==null){
			// Copying basePaint carries its anti-alias flag into every derived paint.
			contentPaint=new Paint(basePaint);
			contentPaint.setColor(readConfig.getTextColor());
			setFontTypeFace(contentPaint);
			contentPaint.setTextSize(readConfig.getTextSize());
		}
		return contentPaint;
	}

	public Paint getContentPaintHasUnderLine() {
		if (contentPaintHasUnderLine == null){
			contentPaintHasUnderLine = new Paint(basePaint);
			contentPaintHasUnderLine.setColor(readConfig.getLineColor());
			contentPaintHasUnderLine.setUnderlineText(true);
			setFontTypeFace(contentPaintHasUnderLine);
			contentPaintHasUnderLine.setTextSize(readConfig.getTextSize());
		}
		return contentPaintHasUnderLine;
	}

	/**
	 * 设置自定义字体
	 */
	private void setFontTypeFace(Paint paint){
		// The font name is read again on every call, so paints built after the preference changes
		// pick up the new font while cached paints keep the old one.
		String fontTypeFileName = TangYuanSharedPrefUtils.getInstance().getFontType();
		Typeface typeface = null;
		if (!TextUtils.isEmpty(fontTypeFileName)){
			AssetManager assetManager = ReaderApplication.getInstance().getAssets();
			// Asset fonts take priority. A name that exists both in assets and as a downloaded
			// file always loads from assets.
			if (FileUtils.isExistsInAssets(assetManager,fontTypeFileName)){
				typeface = Typeface.createFromAsset(assetManager,fontTypeFileName);
			}else{
				File fontFile = FileUtils2.findFontFile(fontTypeFileName);
				if (fontFile != null){
					try {
						typeface = Typeface.createFromFile(FileUtils2.getFontPath(fontTypeFileName));
					}catch (Exception e){
						// A file that fails to load is deleted, so later calls no longer find it
						// and the paint keeps its current typeface.
						fontFile.delete();
						e.printStackTrace();
					}
				}
			}
			// When nothing could be loaded, the paint keeps the typeface it already had, which for
			// these copies is the base paint's.
			if (typeface != null) {//添加字体
				paint.setTypeface(typeface);
			}
		}else{
			paint.setTypeface(Typeface.DEFAULT);//恢复默认字体
		}
	}


	
	private Paint tailPaint;

	public Paint getContentTailPaint() {
		if(tailPaint==null){
			// The tail paint is copied from the content paint, building that first if needed. It
			// then overrides size and colour and clears bold and skew, so it inherits only what is
			// left, such as the typeface.
			tailPaint=new Paint(getContentPaint());
			tailPaint.setTextSize(readConfig.getTailTextSize());
			tailPaint.setColor(readConfig.getTailColor());
			tailPaint.setFakeBoldText(false);
			setFontTypeFace(tailPaint);//添加字体
			tailPaint.setTextSkewX(0.0f);
		}
		return tailPaint;
	}
	private Paint footerPaint;

	public Paint getFooterPaint() {
		if(footerPaint==null){
			footerPaint=new Paint(basePaint);
			footerPaint.setTextSize(readConfig.getPageFooterTextSize());
			//页眉页脚使用相同颜色
			footerPaint.setColor(readConfig.getPageTopBottomExtraTextColor());
			setFontTypeFace(footerPaint);//添加字体
		}
		return footerPaint;
	}
	private Paint headerPaint;

	public Paint getHeaderPaint() {
		if(headerPaint==null){
			headerPaint=new Paint(basePaint);
			headerPaint.setTextSize(readConfig.getPageHeaderTextSize());
			//页眉页脚使用相同颜色
			headerPaint.setColor(readConfig.getPageTopBottomExtraTextColor());
			setFontTypeFace(headerPaint);//添加字体
		}
		return headerPaint;
	}
	
	private Paint titlePaint;

	public Paint getTitlePaint() {
		if(titlePaint==null){
			titlePaint=new Paint(basePaint);
			titlePaint.setColor(readConfig.getTitleColor());
			titlePaint.setTextSize(readConfig.getTitleTextSize());
			titlePaint.setFakeBoldText(true);
			setFontTypeFace(titlePaint);//添加字体
		}
		return titlePaint;
	}

	/**
	 * basePaint is kept as is. Paints already handed to callers keep their old settings, and only
	 * later getter calls see the new config.
	 */
	public void resetConfig(IReadConfig readConfig){
		this.titlePaint = null;
		this.contentPaint = null;
		this.tailPaint = null;
		this.headerPaint = null;
		this.footerPaint = null;
		this.contentPaintHasUnderLine = null;
		this.readConfig = readConfig;
	}

	/**
	 * Only the cached content paint changes size in place. The underlined and tail paints keep the
	 * size they were built with.
	 */
	public void resetContetnFontSize(int newSize){
		getContentPaint().setTextSize(newSize);
	}
}
