/*
 * Implements IReadConfig by working out each value on every call from the current display metrics
 * and TangYuanSharedPrefUtils. Only the tail title is kept as state. The text size is the base for
 * the line gap, the tail and title sizes and the title gap. The stored scene mode picks the
 * background and text colours.
 */
package com.lordalio.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import com.ixneren.reader.R;
import com.lordalio.content.local.TangYuanSharedPrefUtils;

/**
 * The reader settings behind ReaderConfig: sizes from the screen, text size, line gap and scene
 * colours from the reader's saved settings, read again on every call so that a changed setting
 * applies once PaintHelper.resetConfig drops its paints.
 */
public class DefaultReadConfig implements IReadConfig {
	private final Context context;
	private String tailTitle = "作者的话";

	public DefaultReadConfig(Context context) {
		// Holding the application context when there is one keeps this object from referencing a
		// single screen's context.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	private DisplayMetrics metrics() {
		return context.getResources().getDisplayMetrics();
	}

	private int dp(float value) {
		// Adding 0.5 before truncating rounds to the nearest pixel. 10dp at density 1.75 is 17.5,
		// which becomes 18. sp does the same with scaledDensity.
		return (int) (value * metrics().density + 0.5f);
	}

	private int sp(float value) {
		return (int) (value * metrics().scaledDensity + 0.5f);
	}

	private int sceneMode() {
		return TangYuanSharedPrefUtils.getInstance().getSceneMode(IConfig.MODE_DAY);
	}

	@Override
	public int getAnimateTime() {
		return 400;
	}

	@Override
	public int getDefaultImageHight() {
		return dp(200);
	}

	@Override
	public int getDefaultImageResId() {
		return R.drawable.ic_launcher;
	}

	@Override
	public int getDefaultImageWidth() {
		return dp(300);
	}

	@Override
	public int getImageMargin() {
		return dp(10);
	}

	@Override
	public int getLineSpace() {
		// The default gap is half the text size. At 20sp and scaledDensity 3, text is 60px, so the
		// default gap is 30px. A stored gap replaces it.
		return TangYuanSharedPrefUtils.getInstance().getPageLineGap(getTextSize() / 2);
	}

	@Override
	public int getPadding() {
		return dp(16);
	}

	@Override
	public int getPageBgColor() {
		// Codes other than those listed fall to the default background. getTextColor switches on
		// the same codes, so a new scene needs a case in both methods.
		switch (sceneMode()) {
			case IConfig.MODE_NIGHT: return Color.rgb(0x1c, 0x1c, 0x1e);
			case 69635: return Color.rgb(0xf3, 0xe6, 0xc4);
			case 69636: return Color.rgb(0xcc, 0xe8, 0xcf);
			case 69632: return Color.rgb(0xfb, 0xe2, 0xe6);
			case 69631: return Color.rgb(0xdc, 0xe9, 0xf5);
			case 69630: return Color.rgb(0xc9, 0xe3, 0xf2);
			default: return Color.rgb(0xf5, 0xf5, 0xf0);
		}
	}

	@Override
	public int getPageBottomBarHeight() {
		return dp(28);
	}

	@Override
	public int getPageFooterTextSize() {
		return sp(12);
	}

	@Override
	public int getPageHeaderTextSize() {
		return sp(12);
	}

	@Override
	public int getPageHeight() {
		return metrics().heightPixels;
	}

	@Override
	public int getPageTopBarHeight() {
		return dp(28);
	}

	@Override
	public int getPageTopBottomExtraTextColor() {
		// Night mode gets a darker grey. The tail colour reuses this value too.
		return sceneMode() == IConfig.MODE_NIGHT ? Color.rgb(0x77, 0x77, 0x77) : Color.rgb(0x88, 0x88, 0x88);
	}

	@Override
	public int getPageWidth() {
		return metrics().widthPixels;
	}

	/**
	 * Paragraphs are separated by the same gap as lines.
	 */
	@Override
	public int getParagraphSpace() {
		return getLineSpace();
	}

	@Override
	public float getScreenDensity() {
		return metrics().density;
	}

	@Override
	public int getTailColor() {
		return getPageTopBottomExtraTextColor();
	}

	@Override
	public int getTailTextSize() {
		// Integer arithmetic. A 60px text size gives a 48px tail, and getTitleTextSize gives a
		// 72px title.
		return getTextSize() * 4 / 5;
	}

	@Override
	public String getTailTitle() {
		return tailTitle;
	}

	@Override
	public int getTextColor() {
		int res;
		switch (sceneMode()) {
			case IConfig.MODE_NIGHT: res = R.color.reader_sence_night_text_color; break;
			case 69635: res = R.color.reader_sence_yellow_text_color; break;
			case 69636: res = R.color.reader_sence_green_text_color; break;
			case 69632: res = R.color.reader_sence_pink_text_color; break;
			case 69631: res = R.color.reader_sence_blue_text_color; break;
			case 69630: res = R.color.reader_sence_sblue_text_color; break;
			default: res = R.color.reader_sence_day_text_color; break;
		}
		// Resources.getColor resolves the colour resource to an ARGB int.
		return context.getResources().getColor(res);
	}

	@Override
	public int getLineColor() {
		return Color.argb(0x40, 0x4e, 0xbf, 0xf1);
	}

	@Override
	public int getTextSize() {
		// The stored size is in sp, default 20, and is turned into pixels here, rounded.
		return sp(TangYuanSharedPrefUtils.getInstance().getFontSize(20));
	}

	@Override
	public Typeface getTextTypeface() {
		return Typeface.DEFAULT;
	}

	@Override
	public int getTitleBetweenContentGapSpace() {
		return getTextSize();
	}

	@Override
	public int getTitleColor() {
		return getTextColor();
	}

	@Override
	public int getTitleTextSize() {
		return getTextSize() * 6 / 5;
	}

	@Override
	public Typeface getTitleTypeface() {
		return Typeface.DEFAULT_BOLD;
	}

	@Override
	public int getVerticalChapterMargin() {
		return dp(40);
	}

	@Override
	public boolean isCatalogPageShowBookInfoBlock() {
		return true;
	}

	@Override
	public boolean isShowBookEndRecommendPage() {
		return true;
	}

	@Override
	public boolean isShowChapterTransitPage() {
		return false;
	}

	@Override
	public boolean isShowCollectItemMenu() {
		return true;
	}

	@Override
	public boolean isShowContentImage() {
		return true;
	}

	@Override
	public boolean isShowFloatCollectLayer() {
		return false;
	}

	@Override
	public void setTailTitle(String title) {
		this.tailTitle = title;
	}
}
