/*
 * Gives the reader one shared configuration object whose getters and setter mostly forward to a
 * replaceable IReadConfig delegate, so the settings can be swapped without callers changing their
 * reference. init must run before getInstance is used. It creates the singleton on its first call
 * and replaces the delegate on every call, and resetConfig does the same replacement. Two typeface
 * getters do not plainly forward: getTextTypeface returns null, and getTitleTypeface returns the
 * delegate's text typeface.
 */
package com.lordalio.config;

import android.graphics.Typeface;

public class ReaderConfig implements IReadConfig {

	/**
	 * 阅读器可变配置类
	 */
	private IReadConfig configImpl;
	
	/**
	 * 阅读器配置单例
	 */
	private static ReaderConfig instance;
	
	/**
	 * Null until init has been called.
	 */
	public static ReaderConfig getInstance(){
		return instance;
	}
	
	/**
	 * 阅读器配置的替换操作
	 * 初始化或则重新设置 阅读器的配置类
	 * @param config 阅读器配置类
	 */
	public static void init(IReadConfig config){
		// The instance is created only once; later calls keep it and swap only the delegate, so
		// references callers already hold stay valid.
		if(instance == null){
			instance = new ReaderConfig();
		}
		instance.configImpl = config;
	}

	@Override
	public int getAnimateTime() {
		return configImpl.getAnimateTime();
	}

	@Override
	public int getDefaultImageHight() {
		return configImpl.getDefaultImageHight();
	}

	@Override
	public int getDefaultImageResId() {
		return configImpl.getDefaultImageResId();
	}

	@Override
	public int getDefaultImageWidth() {
		return configImpl.getDefaultImageWidth();
	}

	@Override
	public int getImageMargin() {
		return configImpl.getImageMargin();
	}

	@Override
	public int getLineSpace() {
		return configImpl.getLineSpace();
	}

	@Override
	public int getPadding() {
		return configImpl.getPadding();
	}

	@Override
	public int getPageBgColor() {
		return configImpl.getPageBgColor();
	}

	@Override
	public int getPageBottomBarHeight() {
		return configImpl.getPageBottomBarHeight();
	}

	@Override
	public int getPageFooterTextSize() {
		return configImpl.getPageFooterTextSize();
	}

	@Override
	public int getPageHeaderTextSize() {
		return configImpl.getPageHeaderTextSize();
	}

	@Override
	public int getPageHeight() {
		return configImpl.getPageHeight();
	}

	@Override
	public int getPageTopBarHeight() {
		return configImpl.getPageTopBarHeight();
	}

	@Override
	public int getPageTopBottomExtraTextColor() {
		return configImpl.getPageTopBottomExtraTextColor();
	}

	@Override
	public int getPageWidth() {
		return configImpl.getPageWidth();
	}

	@Override
	public int getParagraphSpace() {
		return configImpl.getParagraphSpace();
	}

	@Override
	public float getScreenDensity() {
		return configImpl.getScreenDensity();
	}

	@Override
	public int getTailColor() {
		return configImpl.getTailColor();
	}

	@Override
	public int getTailTextSize() {
		return configImpl.getTailTextSize();
	}

	@Override
	public String getTailTitle() {
		return configImpl.getTailTitle();
	}

	@Override
	public int getTextColor() {
		return configImpl.getTextColor();
	}
	
	@Override
	public int getLineColor(){
		return configImpl.getLineColor();
	}

	@Override
	public int getTextSize() {
		return configImpl.getTextSize();
	}

	@Override
	public Typeface getTextTypeface() {
		// Returns null whatever the delegate holds, so callers must cope with a null typeface.
		return null;
	}

	@Override
	public int getTitleBetweenContentGapSpace() {
		return configImpl.getTitleBetweenContentGapSpace();
	}

	@Override
	public int getTitleColor() {
		return configImpl.getTitleColor();
	}

	@Override
	public int getTitleTextSize() {
		return configImpl.getTitleTextSize();
	}

	@Override
	public Typeface getTitleTypeface() {
		// Uses the delegate's text typeface; the delegate's own title typeface is not consulted.
		return configImpl.getTextTypeface();
	}

	@Override
	public int getVerticalChapterMargin() {
		return configImpl.getVerticalChapterMargin();
	}

	@Override
	public boolean isCatalogPageShowBookInfoBlock() {
		return configImpl.isCatalogPageShowBookInfoBlock();
	}

	@Override
	public boolean isShowBookEndRecommendPage() {
		return configImpl.isShowBookEndRecommendPage();
	}

	@Override
	public boolean isShowChapterTransitPage() {
		return configImpl.isShowChapterTransitPage();
	}

	@Override
	public boolean isShowCollectItemMenu() {
		return configImpl.isShowCollectItemMenu();
	}

	@Override
	public boolean isShowContentImage() {
		return configImpl.isShowContentImage();
	}

	@Override
	public boolean isShowFloatCollectLayer() {
		return configImpl.isShowFloatCollectLayer();
	}

	@Override
	public void setTailTitle(String title) {
		configImpl.setTailTitle(title);
	}

	/**
	 * Acts on the static instance rather than on this object. When no instance exists yet it goes
	 * through init; otherwise it swaps the delegate exactly as init would.
	 */
	public void resetConfig(IReadConfig config) 
	{
		if (instance == null)
		{
			ReaderConfig.init(config);
		}
		else 
		{
			instance.configImpl = config;
		}
	}
	
}
