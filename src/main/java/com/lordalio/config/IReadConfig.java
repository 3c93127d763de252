/*
 * Contract through which the reader gets page sizes, text sizes, colours, typefaces, timing and
 * on/off switches for page features. Every member is a plain getter except setTailTitle.
 * DefaultReadConfig recomputes its values on each call, so callers see changed settings.
 */
package com.lordalio.config;

import android.graphics.Typeface;

/**
 * Reader layout and colour settings: sizes are in pixels, colours are ARGB values.
 */
public interface IReadConfig {
	int getAnimateTime();
	int getDefaultImageHight();
	int getDefaultImageResId();
	int getDefaultImageWidth();
	int getImageMargin();
	int getLineSpace();
	int getPadding();
	int getPageBgColor();
	int getPageBottomBarHeight();
	int getPageFooterTextSize();
	int getPageHeaderTextSize();
	int getPageHeight();
	int getPageTopBarHeight();
	int getPageTopBottomExtraTextColor();
	int getPageWidth();
	int getParagraphSpace();
	float getScreenDensity();
	int getTailColor();
	int getTailTextSize();
	String getTailTitle();
	int getTextColor();
	int getLineColor();
	int getTextSize();
	Typeface getTextTypeface();
	int getTitleBetweenContentGapSpace();
	int getTitleColor();
	int getTitleTextSize();
	Typeface getTitleTypeface();
	int getVerticalChapterMargin();
	boolean isCatalogPageShowBookInfoBlock();
	boolean isShowBookEndRecommendPage();
	boolean isShowChapterTransitPage();
	boolean isShowCollectItemMenu();
	boolean isShowContentImage();
	boolean isShowFloatCollectLayer();
	/**
	 * The only setter: it changes the value that getTailTitle returns afterwards.
	 */
	void setTailTitle(String title);
}
