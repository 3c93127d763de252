package com.lordalio.content.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixneren.reader.ReaderApplication;

/**
 * The reader's own settings (font, page orientation and animation, scene, brightness, line gap),
 * kept in one SharedPreferences file. Each getter takes the value used when nothing is stored.
 */
public class TangYuanSharedPrefUtils {
	private static final String PREF_NAME = "tangyuan_reader";
	private static TangYuanSharedPrefUtils instance;
	private final SharedPreferences prefs;

	private TangYuanSharedPrefUtils(Context context) {
		prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Built on first use from the application context, so no activity is held; synchronized so two
	 * threads cannot each build an instance.
	 */
	public static synchronized TangYuanSharedPrefUtils getInstance() {
		if (instance == null) {
			instance = new TangYuanSharedPrefUtils(ReaderApplication.getAppContext());
		}
		return instance;
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public int getInt(String key, int def) {
		return prefs.getInt(key, def);
	}

	/**
	 * apply updates the in-memory values at once and writes to disk in the background, so a get
	 * right after sees the new value.
	 */
	private void putInt(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	/** Asset or downloaded font file name, "" for the system font. */
	public String getFontType() {
		// "" comes back both when the key is absent and when an empty name was stored.
		return prefs.getString("font_type", "");
	}

	public void setFontType(String fontType) {
		prefs.edit().putString("font_type", fontType).apply();
	}

	/** 1 scrolls up and down, 2 turns pages left and right. */
	public int getReaderPageOrientation(int def) {
		return getInt("page_orientation", def);
	}

	public void saveReaderPageOrientation(int orientation) {
		putInt("page_orientation", orientation);
	}

	/** 33 no animation, 34 book-like turn, 35 cover. */
	public int getReaderPagerAnim(int def) {
		// PaperWidget reads this with 34 as the default and ends a turn at once for 33.
		return getInt("pager_anim", def);
	}

	public void saveReaderPagerAnim(int anim) {
		putInt("pager_anim", anim);
	}

	public int getSceneMode(int def) {
		return getInt("scene_mode", def);
	}

	public void putSceneMode(int mode) {
		putInt("scene_mode", mode);
	}

	/** While the read-aloud mode is on, a touch on the page only opens the menu. */
	public boolean isReadModeOn() {
		return getBoolean("read_mode_on", false);
	}

	/** Text size in sp. */
	public int getFontSize(int def) {
		return getInt("font_size", def);
	}

	public void setFontSize(int size) {
		putInt("font_size", size);
	}

	public int getBrightness(int def) {
		return getInt("brightness", def);
	}

	public void putBrightness(int brightness) {
		putInt("brightness", brightness);
	}

	/** True when the reader keeps its own brightness instead of following the system. */
	public boolean isAppAloneBrightness() {
		return getBoolean("app_alone_brightness", false);
	}

	public void setAppAloneBrightness(boolean alone) {
		prefs.edit().putBoolean("app_alone_brightness", alone).apply();
	}

	/** Gap between lines in pixels. */
	public int getPageLineGap(int def) {
		return getInt("page_line_gap", def);
	}

	public void putPageLineGap(int gap) {
		putInt("page_line_gap", gap);
	}
}
