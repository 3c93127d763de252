/*
 * Builds a popup panel of reader settings (brightness, font size, page orientation, page-turn
 * effect, line gap and color theme). It fills each control from the values kept in
 * TangYuanSharedPrefUtils and writes user changes back there before reporting them through
 * ReadMenuOptionValueChangeListener. The constructor must look up the views first, then load saved
 * values, and only then attach the listeners, so the initial check() and setProgress() calls
 * neither save anything nor fire callbacks. The radio and font-size listeners save and notify only
 * when the new value differs from the saved one. A single Handler re-enables the font-size and
 * orientation buttons one second after they are disabled, and updateMenuViewSkineTheme restyles
 * every control with a night or a day palette.
 */
package com.lordalio.module.reader.menu;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ixneren.gluepudding.util.DeviceUtils;
import com.ixneren.reader.R;
import com.lordalio.config.IConfig;
import com.lordalio.content.local.TangYuanSharedPrefUtils;
import com.lordalio.module.read.util.PaintHelper;
import com.lordalio.widget.radio.RoundBorderRadioButton;
import com.lordalio.widget.radio.RoundDrawableRadioButton;
import com.belsara.gluepudding.util.DeviceUtil;

/**
 * PopupWindow - 阅读设定选项菜单。
 * 
 */
public class ReadSettingMenu extends PopupWindow {
	/** 手机屏幕亮度默认值 */
	public static final int SEEKBAR_DEFAULT_BRIGHTNESS = 120;
	/** 手机屏幕亮度最大值 */
	public static final int SEEKBAR_MAX_BRIGHTNESS = 255;

	/**
	 * Shared singleton store of reader settings; loadMenuOptionValue reads from it, and the
	 * listeners compare against it and write to it.
	 */
	private TangYuanSharedPrefUtils sharedPrefUtil;

	/**
	 * Inflated content view; initMenuView creates it, and it must run before anything touches the
	 * widget fields, since every widget is looked up from this view.
	 */
	private View menuView;
	private View viewRoot;
	private Context context;

	private ImageView iconBrightnessReduce;
	private ImageView iconBrightnessIncrease;
	private SeekBar seekBarBrightness;
	private ToggleButton toggleFollowSystemBrightness;

	private TextView labelFontSize;
	private Button btnReduceFontSize;
	private Button btnEnlargeFontSize;
	private TextView labelPageOrientation;
	private RadioGroup radioGroupPageOrientation;
	private RadioButton radioPagerVertical;
	private RadioButton radioPagerHorizontal;
	private TextView labelPagerAnim;
	private RadioGroup radioGroupPagerAnim;
	private RadioButton radioPagerAnimNone;
	private RadioButton radioPagerAnimBook;
	private RadioButton radioPagerAnimCover;
	private TextView labelLineGap;
	private RadioGroup radioGroupLineGap;
	private RoundDrawableRadioButton radioLineGapLarge;
	private RoundDrawableRadioButton radioLineGapMiddle;
	private RoundDrawableRadioButton radioLineGapSmall;
	private TextView labelSkinTheme;
	private RadioGroup radioGroupSkinTheme;
	private RoundBorderRadioButton radioSkinThemeDaytime;
	private RoundBorderRadioButton radioSkinThemeSheepSkin;
	private RoundBorderRadioButton radioSkinThemeGreen;
	private RoundBorderRadioButton radioSkinThemeNight;


	/**
	 * Optional callback target that may be null; each notifying call checks for null first, so
	 * settings are still saved when nobody listens.
	 */
	private ReadMenuOptionValueChangeListener menuOptionValueChangedListener;

	/**
	 * Call order matters: initMenuView fills the widget fields, loadMenuOptionValue sets their
	 * states, and setMenuOptionActionListener attaches listeners last so the programmatic setup
	 * triggers no saving or callbacks.
	 */
	public ReadSettingMenu(Context context) {
		super(context);
		this.context = context;
		this.sharedPrefUtil = TangYuanSharedPrefUtils.getInstance();
		initMenuView();
		loadMenuOptionValue();
		setMenuOptionActionListener();
		this.setContentView(menuView);
		// The popup is sized 280 by 320 dp, converted to pixels for the current screen density.
		this.setWidth(DeviceUtils.dip2px(context, 280.0F));
		this.setHeight(DeviceUtils.dip2px(context, 320.0F));
		// Focusable plus outside-touchable with a transparent background drawable lets a touch
		// outside the popup close it; PopupWindow relies on a background drawable for this on
		// older platform versions.
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.update();

		// The content view must be focusable in touch mode to receive key events, which
		// MenuKeyListener needs in order to see the menu key.
		menuView.setFocusableInTouchMode(true);
		menuView.setOnKeyListener(new MenuKeyListener());
	}

	/*
	 * 阅读菜单上的每个选项按钮。
	 */
	private void initMenuView() {
		// Inflated without a parent, so layout params on the layout's root are not applied; the
		// width and height set in the constructor size the popup.
		menuView = LayoutInflater.from(context).inflate(R.layout.view_read_setting_menu, null);
		viewRoot = menuView.findViewById(R.id.root_read_setting_menu);

		this.iconBrightnessReduce = menuView.findViewById(R.id.iv_read_setting_menu_brightness_reduce);
		this.iconBrightnessIncrease = menuView.findViewById(R.id.iv_read_setting_menu_brightness_increase);
		this.seekBarBrightness = menuView.findViewById(R.id.seek_read_menu_brightness_bar);
		// Placeholder progress only; loadMenuOptionValue overwrites it with the saved or system
		// brightness.
		seekBarBrightness.setProgress(SEEKBAR_DEFAULT_BRIGHTNESS);
		this.toggleFollowSystemBrightness = menuView.findViewById(R.id.btn_read_menu_brightness_system);

		this.labelFontSize = menuView.findViewById(R.id.tv_read_menu_lable_font);
		this.btnReduceFontSize = menuView.findViewById(R.id.btn_read_menu_reduce_font_size);
		this.btnEnlargeFontSize = menuView.findViewById(R.id.btn_read_menu_enlarge_font_size);

		this.labelPageOrientation = menuView.findViewById(R.id.tv_read_menu_lable_page_orientation);
		this.radioGroupPageOrientation = menuView.findViewById(R.id.radiogroup_read_menu_page_orientation);
		this.radioPagerVertical = menuView.findViewById(R.id.radio_read_menu_pager_vertical);
		this.radioPagerHorizontal = menuView.findViewById(R.id.radio_read_menu_pager_horizontal);

		this.labelPagerAnim = menuView.findViewById(R.id.tv_read_menu_lable_pager_anim);
		this.radioGroupPagerAnim = menuView.findViewById(R.id.radiogroup_read_menu_pager_anim);
		this.radioPagerAnimNone = menuView.findViewById(R.id.radio_read_menu_pager_anim_none);
		this.radioPagerAnimBook = menuView.findViewById(R.id.radio_read_menu_pager_anim_book);
		this.radioPagerAnimCover = menuView.findViewById(R.id.radio_read_menu_pager_anim_cover);

		this.labelLineGap = menuView.findViewById(R.id.tv_read_menu_label_line_gap);
		this.radioGroupLineGap = menuView.findViewById(R.id.radiogroup_read_menu_line_gap);
		this.radioLineGapLarge = menuView.findViewById(R.id.radio_read_menu_line_gap_large);
		this.radioLineGapMiddle = menuView.findViewById(R.id.radio_read_menu_line_gap_middle);
		this.radioLineGapSmall = menuView.findViewById(R.id.radio_read_menu_line_gap_small);

		this.labelSkinTheme = menuView.findViewById(R.id.tv_read_menu_label_theme);
		this.radioGroupSkinTheme = menuView.findViewById(R.id.radiogroup_read_menu_theme);
		this.radioSkinThemeDaytime = menuView.findViewById(R.id.radio_read_menu_skin_theme_gray);
		this.radioSkinThemeSheepSkin = menuView.findViewById(R.id.radio_read_menu_skin_theme_yellow);
		this.radioSkinThemeGreen = menuView.findViewById(R.id.radio_read_menu_skin_theme_green);
		this.radioSkinThemeNight = menuView.findViewById(R.id.radio_read_menu_skin_theme_night);
	}

	/*
	 * 菜单上的每个选项的默认值（来自SharedPreferences中阅读器设置的缓存数据）。
	 */
	private void loadMenuOptionValue() {
		// 初始化亮度
		seekBarBrightness.setProgress(sharedPrefUtil.getBrightness(DeviceUtil.getScreenBrightness(context,
				SEEKBAR_DEFAULT_BRIGHTNESS)));
		// The toggle is the inverse of the stored flag: when the app keeps its own brightness,
		// following the system is shown as off.
		toggleFollowSystemBrightness.setChecked(sharedPrefUtil.isAppAloneBrightness() ? false : true);

		// 初始化翻页模式（1：上下，2：左右）
		if (2 == sharedPrefUtil.getReaderPageOrientation(2)) {
			// Horizontal mode (2, also the default when nothing is saved) enables the effect
			// radios and checks the one matching the saved effect; an unrecognised saved effect
			// leaves none checked.
			radioGroupPageOrientation.check(radioPagerHorizontal.getId());
			setPagerAnimRadioButtonsEnable(true);

			// 翻页效果（33：无，34：仿真，35：覆盖）
			int savedPagerOrientation = sharedPrefUtil.getReaderPagerAnim(34);
			if (33 == savedPagerOrientation) {
				radioGroupPagerAnim.check(radioPagerAnimNone.getId());
			} else if (34 == savedPagerOrientation) {
				radioGroupPagerAnim.check(radioPagerAnimBook.getId());
			} else if (35 == savedPagerOrientation) {
				radioGroupPagerAnim.check(radioPagerAnimCover.getId());
			}
		} else {
			// In vertical mode the effect radios are disabled and left unchecked, which is why
			// PageOrientationChangeListener checks one later when the user switches to horizontal.
			setPagerAnimRadioButtonsEnable(false);
			radioGroupPageOrientation.check(radioPagerVertical.getId());
		}

		// 初始化行间距
		int defaultLineGap = (int) PaintHelper.getInstance().getContentPaint().measureText("啊") / 2;
		// The base gap is the measured width of one glyph in the content paint, cast to int and
		// then halved; for example, a width of 41.6 becomes 41, and 41 / 2 = 20. Large is 20 / 2 +
		// 20 = 30, middle is 20 (also the default when nothing is saved), and small is 20 - 20 / 2
		// = 10. A saved gap that matches none of these, such as one computed under a different
		// paint text size, leaves no line-gap radio checked.
		int savedLineGap = sharedPrefUtil.getPageLineGap(defaultLineGap);
		if (defaultLineGap / 2 + defaultLineGap == savedLineGap) {
			radioGroupLineGap.check(radioLineGapLarge.getId());
		} else if (defaultLineGap == savedLineGap) {
			radioGroupLineGap.check(radioLineGapMiddle.getId());
		} else if (defaultLineGap - defaultLineGap / 2 == savedLineGap) {
			radioGroupLineGap.check(radioLineGapSmall.getId());
		}

		// 初始化阅读背景（69633：日间，69634：夜间，69635：羊皮纸，69636：绿色）
		int savedSceneMode = sharedPrefUtil.getSceneMode(IConfig.MODE_DAY);
		// Modes are matched against the IConfig constants and the literal values listed above; an
		// unknown saved mode checks no theme radio but still reaches updateMenuViewSkineTheme,
		// which styles it with the day palette.
		if (IConfig.MODE_DAY == savedSceneMode) {
			radioGroupSkinTheme.check(radioSkinThemeDaytime.getId());
		} else if (69635 == savedSceneMode) {
			radioGroupSkinTheme.check(radioSkinThemeSheepSkin.getId());
		} else if (69636 == savedSceneMode) {
			radioGroupSkinTheme.check(radioSkinThemeGreen.getId());
		} else if (IConfig.MODE_NIGHT == savedSceneMode) {
			radioGroupSkinTheme.check(radioSkinThemeNight.getId());
		}
		// Applied after the checks so every widget gets the palette of the saved mode during
		// construction.
		updateMenuViewSkineTheme(savedSceneMode);
	}

	/**
	 * Created with the no-argument Handler constructor while fields are initialised, so it is
	 * bound to the looper of the thread constructing the menu; besides the restore message (what
	 * == 1), it also runs the orientation re-enable tasks posted by PageOrientationChangeListener.
	 */
	Handler fontSizeButtonsStatusHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				restoreFontSizeButtonsStatus();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Snapshot of each font-size button's enabled state, taken just before both are disabled, so
	 * the restore puts back the state limited by the 18 and 30 bounds instead of enabling both.
	 */
	private boolean reduceFontSizeStatus = false;
	private boolean enlargeFontSizeStatus = false;

	/**
	 * Worked case: reducing from 20 to 18 first enables enlarge and disables reduce, so the
	 * snapshot is reduce=false, enlarge=true. Both buttons are then disabled, and after 1000 ms
	 * message 1 restores reduce=false, enlarge=true. Clicks within that second are ignored because
	 * both buttons are disabled.
	 */
	private void preventFastRepeatFontSizeClick() {
		reduceFontSizeStatus = btnReduceFontSize.isEnabled();
		enlargeFontSizeStatus = btnEnlargeFontSize.isEnabled();
		btnReduceFontSize.setEnabled(false);
		btnEnlargeFontSize.setEnabled(false);
		final int restoreFontSizeButtonsDelay = 1000;
		fontSizeButtonsStatusHandler.sendEmptyMessageDelayed(1, restoreFontSizeButtonsDelay);
	}

	/**
	 * Runs when message 1 arrives and overwrites whatever the buttons show at that moment with the
	 * snapshot.
	 */
	final void restoreFontSizeButtonsStatus() {
		btnReduceFontSize.setEnabled(reduceFontSizeStatus);
		btnEnlargeFontSize.setEnabled(enlargeFontSizeStatus);
	}

	/**
	 * Called only after loadMenuOptionValue, so the radio checks and progress made while loading
	 * never reach these listeners.
	 */
	private void setMenuOptionActionListener() {
		seekBarBrightness.setOnSeekBarChangeListener(new BrightnessSeekBarListener());
		toggleFollowSystemBrightness.setOnCheckedChangeListener(new FollowSystemBrightnessListener());

		btnReduceFontSize.setOnClickListener(new ReduceFontSizeClickListener());
		btnEnlargeFontSize.setOnClickListener(new EnlargeFontSizeClickListener());

		radioGroupPageOrientation.setOnCheckedChangeListener(new PageOrientationChangeListener());
		radioGroupPagerAnim.setOnCheckedChangeListener(new PagerAnimChangeListener());

		radioGroupLineGap.setOnCheckedChangeListener(new LineGapChangeListener());
		radioGroupSkinTheme.setOnCheckedChangeListener(new SkinThemeChangeListener());
	}

	/**
	 * Toggles the effect label and every child of the effect group, not only the three known
	 * radios.
	 */
	private void setPagerAnimRadioButtonsEnable(boolean enable) {
		labelPagerAnim.setEnabled(enable);
		for (int i = 0; i < radioGroupPagerAnim.getChildCount(); i++) {
			radioGroupPagerAnim.getChildAt(i).setEnabled(enable);
		}
	}

	/**
	 * 阅读菜单上选项状态改变时的监听器接口
	 */
	public interface ReadMenuOptionValueChangeListener {
		/**
		 * Receives the seek bar progress, the system brightness setting, or the saved brightness,
		 * depending on which control changed.
		 */
		public void onBrightnessChanged(int value);

		/**
		 * Always one of 18, 20, 22, 24, 26, 28 or 30.
		 */
		public void onFontSizeChanged(int fontSize);

		/**
		 * 1 for vertical paging, 2 for horizontal.
		 */
		public void onPageOrientationChanged(int orientation);

		/**
		 * 33 for none, 34 for simulated, 35 for cover, matching the values used in
		 * loadMenuOptionValue.
		 */
		public void onPagerAnimChanged(int pagerAnim);

		/**
		 * A pixel gap derived from the content paint's glyph width, as traced in
		 * loadMenuOptionValue.
		 */
		public void onLineGapChanged(int lineGap);

		/**
		 * IConfig.MODE_DAY, IConfig.MODE_NIGHT, 69635 or 69636.
		 */
		public void onSkinThemeChanged(int sceneMode);
	}

	/**
	 * 设置监听器后，在监听到设定选项中的某个值被修改后调用，以便改变其他视图组件中显示的样式。
	 */
	public void setReadMenuOptionValueChangeListener(ReadMenuOptionValueChangeListener listener) {
		// Replaces any earlier listener; passing null stops notifications while changes are still
		// saved.
		this.menuOptionValueChangedListener = listener;
	}

	/**
	 * Reads the system brightness setting and falls back to SEEKBAR_DEFAULT_BRIGHTNESS (120) when
	 * the setting does not exist.
	 */
	private int getScreenBrightness(Context context) {
		ContentResolver resolver = context.getContentResolver();
		int systemBrightness = SEEKBAR_DEFAULT_BRIGHTNESS;
		try {
			systemBrightness = android.provider.Settings.System.getInt(resolver,
					android.provider.Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException ignore) {
		}
		return systemBrightness;
	}

	/**
	 * Steps the size up by 2 within 18 to 30; 30 and any value not in the table, such as 19, come
	 * back unchanged, which the click listener treats as no change.
	 */
	private int getNextEnlargeFontSize(int currentFontSize) {
		int nextSize = currentFontSize;
		switch (nextSize) {
		case 18:
			nextSize = 20;
			break;
		case 20:
			nextSize = 22;
			break;
		case 22:
			nextSize = 24;
			break;
		case 24:
			nextSize = 26;
			break;
		case 26:
			nextSize = 28;
			break;
		case 28:
			nextSize = 30;
			break;
		}
		return nextSize;
	}

	/**
	 * Mirror of the enlarge table: steps down by 2 to a floor of 18; 18 and unlisted values return
	 * unchanged.
	 */
	private int getNextReduceFontSize(int currentFontSize) {
		int nextSize = currentFontSize;
		switch (nextSize) {
		case 30:
			nextSize = 28;
			break;
		case 28:
			nextSize = 26;
			break;
		case 26:
			nextSize = 24;
			break;
		case 24:
			nextSize = 22;
			break;
		case 22:
			nextSize = 20;
			break;
		case 20:
			nextSize = 18;
			break;
		}
		return nextSize;
	}

	/**
	 * 菜单显示时按下菜单键则关闭菜单。
	 */
	class MenuKeyListener implements View.OnKeyListener {
		@Override
		public boolean onKey(View view, int keyCode, KeyEvent event) {
			// Returns true only when it closed the popup, so the menu key is consumed in that case
			// and every other key passes on.
			boolean ret = false;
			if (KeyEvent.KEYCODE_MENU == keyCode && isShowing()) {
				dismiss();
				ret = true;
			}
			return ret;
		}
	}

	class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Only drags by the user count. The progress is saved and app brightness is marked
			// before the toggle is unchecked. If the toggle was checked, unchecking it fires
			// FollowSystemBrightnessListener, which reports sharedPrefUtil.getBrightness. This
			// method then reports progress itself, so the callback can run twice for one drag
			// step.
			if (fromUser) {
				sharedPrefUtil.putBrightness(progress);
				sharedPrefUtil.setAppAloneBrightness(true);
				toggleFollowSystemBrightness.setChecked(false);
				if (menuOptionValueChangedListener != null) {
					menuOptionValueChangedListener.onBrightnessChanged(progress);
				}
			}
		}

		/**
		 * Touch start and stop need no handling because each progress step is saved as it happens.
		 */
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	class FollowSystemBrightnessListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
			// Checked means follow the system, so the stored flag is the inverse; setChecked with
			// the state the button already has does not fire the listener again, so this line
			// causes no recursion.
			sharedPrefUtil.setAppAloneBrightness(!isChecked);
			toggleFollowSystemBrightness.setChecked(isChecked);
			if (menuOptionValueChangedListener != null) {
				// Following the system reports the current system setting; otherwise the saved
				// brightness is reported, with the system setting as its default.
				if (isChecked) {
					menuOptionValueChangedListener.onBrightnessChanged(getScreenBrightness(context));
				} else {
					menuOptionValueChangedListener.onBrightnessChanged(sharedPrefUtil
							.getBrightness(getScreenBrightness(context)));
				}
			}
		}

	}

	class ReduceFontSizeClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// Any reduction leaves room to enlarge, so enlarge is re-enabled first; 20 is the size
			// assumed when none is saved.
			btnEnlargeFontSize.setEnabled(true);
			int oldFontSize = sharedPrefUtil.getFontSize(20);
			int newFontSize = getNextReduceFontSize(oldFontSize);
			if (newFontSize != oldFontSize) {
				// Reaching the floor of 18 disables reduce before the snapshot in
				// preventFastRepeatFontSizeClick, so it stays disabled after the one-second lock.
				if (newFontSize == 18) {
					btnReduceFontSize.setEnabled(false);
				}
				// Saved before notifying, so the store already holds the new size when the
				// callback runs.
				sharedPrefUtil.setFontSize(newFontSize);
				preventFastRepeatFontSizeClick();
				if (menuOptionValueChangedListener != null) {
					menuOptionValueChangedListener.onFontSizeChanged(newFontSize);
				}
			}
		}
	}

	class EnlargeFontSizeClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// Mirror of the reduce path: enlarging re-enables reduce, and reaching the ceiling of
			// 30 keeps enlarge disabled after the lock.
			btnReduceFontSize.setEnabled(true);
			int oldFontSize = sharedPrefUtil.getFontSize(20);
			int newFontSize = getNextEnlargeFontSize(oldFontSize);
			if (newFontSize != oldFontSize) {
				if (newFontSize == 30) {
					btnEnlargeFontSize.setEnabled(false);
				}
				sharedPrefUtil.setFontSize(newFontSize);
				preventFastRepeatFontSizeClick();
				if (menuOptionValueChangedListener != null) {
					menuOptionValueChangedListener.onFontSizeChanged(newFontSize);
				}
			}
		}
	}

	class PageOrientationChangeListener implements RadioGroup.OnCheckedChangeListener {
		/**
		 * Both tasks re-enable both orientation radios; the branch for the chosen direction posts
		 * one of them with a 1000 ms delay.
		 */
		class PagerRadioEnableTaskVertical implements Runnable {
			@Override
			public void run() {
				radioPagerVertical.setEnabled(true);
				radioPagerHorizontal.setEnabled(true);
			}
		}

		class PagerRadioEnableTaskHorizontal implements Runnable {
			@Override
			public void run() {
				radioPagerVertical.setEnabled(true);
				radioPagerHorizontal.setEnabled(true);
			}
		}

		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
			// Previous orientation, with horizontal (2) as the default when none is saved.
			int oldOrientation = sharedPrefUtil.getReaderPageOrientation(2);

			// Both orientation radios are disabled here and re-enabled one second later by the
			// posted task.
			radioPagerVertical.setEnabled(false);
			radioPagerHorizontal.setEnabled(false);

			// Starts as horizontal; the branches below set the value for the checked radio.
			int currentOrientation = 2;
			if (radioId == radioPagerVertical.getId()) {
				setPagerAnimRadioButtonsEnable(false);
				currentOrientation = 1;
				fontSizeButtonsStatusHandler.postDelayed(new PagerRadioEnableTaskVertical(), 1000);
			} else if (radioId == radioPagerHorizontal.getId()) {
				setPagerAnimRadioButtonsEnable(true);
				currentOrientation = 2;
				fontSizeButtonsStatusHandler.postDelayed(new PagerRadioEnableTaskHorizontal(), 1000);
			}
			// Unlike the other listeners, this one notifies before saving; re-selecting the
			// current orientation neither saves nor reports.
			if (oldOrientation != currentOrientation) {
				if (menuOptionValueChangedListener != null) {
					menuOptionValueChangedListener.onPageOrientationChanged(currentOrientation);
				}
				sharedPrefUtil.saveReaderPageOrientation(currentOrientation);
			}

			// After loading in vertical mode the effect group has nothing checked, so switching to
			// horizontal checks the saved effect (34 by default). That check fires
			// PagerAnimChangeListener; since orientation 2 was saved just above, it takes the
			// horizontal branch, finds the same effect already saved, and saves and reports
			// nothing.
			if (radioId == radioPagerHorizontal.getId()
					&& radioGroupPagerAnim.getCheckedRadioButtonId() == View.NO_ID) {
				// 选择水平翻页后，默认设置一个翻页效果
				int savedPagerOrientation = sharedPrefUtil.getReaderPagerAnim(34);
				if (33 == savedPagerOrientation) {
					radioGroupPagerAnim.check(radioPagerAnimNone.getId());
				} else if (34 == savedPagerOrientation) {
					radioGroupPagerAnim.check(radioPagerAnimBook.getId());
				} else if (35 == savedPagerOrientation) {
					radioGroupPagerAnim.check(radioPagerAnimCover.getId());
				}
			}
		}
	}

	class PagerAnimChangeListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
			// With vertical orientation saved, no effect is stored; a centered toast says effects
			// work only in left-right paging.
			if (sharedPrefUtil.getReaderPageOrientation(2) == 1) {
				Toast toast = Toast.makeText(context, "翻页效果只有在左右翻页模式下才能使用！", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				int oldPagerAnim = sharedPrefUtil.getReaderPagerAnim(34);
				// Any id other than the book or cover radio, including the none radio, maps to 33.
				int currentPagerAnim = 33;
				if (radioId == radioPagerAnimBook.getId()) {
					currentPagerAnim = 34;
				} else if (radioId == radioPagerAnimCover.getId()) {
					currentPagerAnim = 35;
				} else {
					currentPagerAnim = 33;
				}
				// Saved before notifying; re-checking the stored effect changes nothing.
				if (oldPagerAnim != currentPagerAnim) {
					sharedPrefUtil.saveReaderPagerAnim(currentPagerAnim);
					if (menuOptionValueChangedListener != null) {
						menuOptionValueChangedListener.onPagerAnimChanged(currentPagerAnim);
					}
				}
			}
		}
	}

	class LineGapChangeListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
			// Same derivation as in loadMenuOptionValue; for a base of 20, the three radios give
			// 30, 20 and 10.
			int defaultLineGap = (int) PaintHelper.getInstance().getContentPaint().measureText("啊") / 2;
			int lineGap = defaultLineGap;
			if (radioId == radioLineGapLarge.getId()) {
				lineGap = defaultLineGap / 2 + defaultLineGap;
			} else if (radioId == radioLineGapMiddle.getId()) {
				lineGap = defaultLineGap;
			} else if (radioId == radioLineGapSmall.getId()) {
				lineGap = defaultLineGap - defaultLineGap / 2;
			}
			// Compared with the stored gap, using 12 when none is saved; equal values skip both
			// saving and notifying.
			int oldLineGap = sharedPrefUtil.getPageLineGap(12);
			if (oldLineGap != lineGap) {
				sharedPrefUtil.putPageLineGap(lineGap);
				if (menuOptionValueChangedListener != null) {
					menuOptionValueChangedListener.onLineGapChanged(lineGap);
				}
			}
		}
	}

	class SkinThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
			// An id that matches no theme radio falls back to MODE_DAY.
			int sceneMode = IConfig.MODE_DAY;
			if (radioId == radioSkinThemeDaytime.getId()) {
				sceneMode = IConfig.MODE_DAY;
			} else if (radioId == radioSkinThemeSheepSkin.getId()) {
				sceneMode = 69635;
			} else if (radioId == radioSkinThemeGreen.getId()) {
				sceneMode = 69636;
			} else if (radioId == radioSkinThemeNight.getId()) {
				sceneMode = IConfig.MODE_NIGHT;
			}
			// Nothing happens when the chosen mode is already saved; on a change, the menu
			// restyles itself first and then saves the mode.
			if (sharedPrefUtil.getSceneMode(IConfig.MODE_DAY) != sceneMode) {
				updateMenuViewSkineTheme(sceneMode);
				sharedPrefUtil.putSceneMode(sceneMode);

				// The day theme sets the named font file; each of the other three themes sets the
				// font type to the value in the else branch.
				if (IConfig.MODE_DAY == sceneMode) {
					sharedPrefUtil.setFontType("FZZCHJW.TTF");
				} else {
					sharedPrefUtil.setFontType("");
				}

				if (menuOptionValueChangedListener != null) {
					menuOptionValueChangedListener.onSkinThemeChanged(sceneMode);
				}
			}
		}
	}

	/**
	 * Only IConfig.MODE_NIGHT selects the night palette; day, 69635, 69636 and any unknown mode
	 * all get the day palette. Both branches set the same widgets in the same order, so a widget
	 * styled in one branch needs a matching line in the other.
	 */
	public void updateMenuViewSkineTheme(int sceneMode) {
		int labelTextColor;
		int labelBackgroundRadioButtonCheckedColor;
		int labelBackgroundRadioButtonBackground;
		ColorStateList labelButtonTextColor;
		if (sceneMode == IConfig.MODE_NIGHT) {
			labelTextColor = context.getResources().getColor(R.color.reader_setting_menu_sence_night_text_color);
			labelBackgroundRadioButtonCheckedColor = context.getResources().getColor(
					R.color.reader_setting_menu_sence_night_radio_checked_color);
			labelBackgroundRadioButtonBackground = context.getResources().getColor(
					R.color.reader_setting_pop_menu_bg_color_night);
			// A color state list, unlike the plain colors above, used for the effect label and
			// radios, which are the controls whose enabled state changes with orientation.
			labelButtonTextColor = context.getResources().getColorStateList(
					R.color.selector_read_setting_label_color_night);
			iconBrightnessReduce.setImageResource(R.drawable.icon_brightness_small_night);
			iconBrightnessIncrease.setImageResource(R.drawable.icon_brightness_big_night);
			// The new progress drawable takes the old one's bounds, so it occupies the same area
			// as the drawable it replaces.
			Drawable seekBarProgress = context.getResources().getDrawable(R.drawable.seek_bar_scene_night_style);
			seekBarProgress.setBounds(seekBarBrightness.getProgressDrawable().getBounds());
			seekBarBrightness.setProgressDrawable(seekBarProgress);
			seekBarBrightness.setThumb(context.getResources().getDrawable(R.drawable.img_read_seek_bar_thumb_night));
			toggleFollowSystemBrightness.setTextColor(context.getResources().getColorStateList(
					R.color.selector_read_setting_btn_text_color_night));
			toggleFollowSystemBrightness.setBackgroundResource(R.drawable.toggle_ellipse_boder_scene_night_selector);

			labelFontSize.setTextColor(labelTextColor);
			btnReduceFontSize.setTextColor(labelTextColor);
			btnReduceFontSize.setBackgroundResource(R.drawable.btn_ellipse_boder_scene_night_selector);
			btnEnlargeFontSize.setTextColor(labelTextColor);
			btnEnlargeFontSize.setBackgroundResource(R.drawable.btn_ellipse_boder_scene_night_selector);

			labelPageOrientation.setTextColor(labelTextColor);
			radioPagerVertical.setTextColor(labelTextColor);
			radioPagerVertical.setBackgroundResource(R.drawable.radio_ellipse_boder_scene_night_selector);
			radioPagerHorizontal.setTextColor(labelTextColor);
			radioPagerHorizontal.setBackgroundResource(R.drawable.radio_ellipse_boder_scene_night_selector);
			labelPagerAnim.setTextColor(labelButtonTextColor);

			radioPagerAnimNone.setTextColor(labelButtonTextColor);
			radioPagerAnimNone.setBackgroundResource(R.drawable.radio_ellipse_boder_scene_night_selector);
			radioPagerAnimBook.setTextColor(labelButtonTextColor);
			radioPagerAnimBook.setBackgroundResource(R.drawable.radio_ellipse_boder_scene_night_selector);
			radioPagerAnimCover.setTextColor(labelButtonTextColor);
			radioPagerAnimCover.setBackgroundResource(R.drawable.radio_ellipse_boder_scene_night_selector);

			labelLineGap.setTextColor(labelTextColor);
			// Line-gap radios are custom round buttons that take content, background and checked
			// colors instead of text colors and background resources.
			radioLineGapLarge.setContetColor(labelTextColor);
			radioLineGapLarge.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioLineGapLarge.setCheckedColor(labelBackgroundRadioButtonCheckedColor);
			radioLineGapMiddle.setContetColor(labelTextColor);
			radioLineGapMiddle.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioLineGapMiddle.setCheckedColor(labelBackgroundRadioButtonCheckedColor);
			radioLineGapSmall.setContetColor(labelTextColor);
			radioLineGapSmall.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioLineGapSmall.setCheckedColor(labelBackgroundRadioButtonCheckedColor);

			labelSkinTheme.setTextColor(labelTextColor);
			// Each theme radio has its own tag color per palette; the night radio gets a text
			// color instead of a tag color.
			radioSkinThemeDaytime.setTagColor(context.getResources().getColor(
					R.color.reader_setting_menu_sence_night_theme_daytime_tag_color));
			radioSkinThemeDaytime.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioSkinThemeDaytime.setCheckedColor(labelBackgroundRadioButtonCheckedColor);
			radioSkinThemeSheepSkin.setTagColor(context.getResources().getColor(
					R.color.reader_setting_menu_sence_night_theme_yellow_tag_color));
			radioSkinThemeSheepSkin.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioSkinThemeSheepSkin.setCheckedColor(labelBackgroundRadioButtonCheckedColor);
			radioSkinThemeGreen.setTagColor(context.getResources().getColor(
					R.color.reader_setting_menu_sence_night_theme_green_tag_color));
			radioSkinThemeGreen.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioSkinThemeGreen.setCheckedColor(labelBackgroundRadioButtonCheckedColor);
			radioSkinThemeNight.setTextColor(labelTextColor);
			radioSkinThemeNight.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioSkinThemeNight.setCheckedColor(labelBackgroundRadioButtonCheckedColor);
		} else {
			// Day palette, also used for 69635, 69636 and unknown modes; it mirrors the night
			// branch widget for widget.
			labelTextColor = context.getResources().getColor(R.color.reader_setting_menu_sence_day_text_color);
			labelBackgroundRadioButtonCheckedColor = context.getResources().getColor(
					R.color.reader_setting_menu_sence_day_radio_checked_color);
			labelBackgroundRadioButtonBackground = context.getResources().getColor(
					R.color.reader_setting_pop_menu_bg_color_daytime);
			labelButtonTextColor = context.getResources().getColorStateList(
					R.color.selector_read_setting_label_color_daytime);
			iconBrightnessReduce.setImageResource(R.drawable.icon_brightness_small_daytime);
			iconBrightnessIncrease.setImageResource(R.drawable.icon_brightness_big_daytime);
			Drawable seekBarProgress = context.getResources().getDrawable(R.drawable.seek_bar_scene_daytime_style);
			seekBarProgress.setBounds(seekBarBrightness.getProgressDrawable().getBounds());
			seekBarBrightness.setProgressDrawable(seekBarProgress);
			seekBarBrightness.setThumb(context.getResources().getDrawable(R.drawable.img_read_seek_bar_thumb_daytime));
			toggleFollowSystemBrightness.setTextColor(context.getResources().getColorStateList(
					R.color.selector_read_setting_btn_text_color_daytime));
			toggleFollowSystemBrightness.setBackgroundResource(R.drawable.toggle_ellipse_boder_scene_daytime_selector);

			labelFontSize.setTextColor(labelTextColor);
			btnReduceFontSize.setTextColor(labelTextColor);
			btnReduceFontSize.setBackgroundResource(R.drawable.btn_ellipse_boder_scene_daytime_selector);
			btnEnlargeFontSize.setTextColor(labelTextColor);
			btnEnlargeFontSize.setBackgroundResource(R.drawable.btn_ellipse_boder_scene_daytime_selector);

			labelPageOrientation.setTextColor(labelTextColor);
			radioPagerVertical.setTextColor(labelTextColor);
			radioPagerVertical.setBackgroundResource(R.drawable.radio_ellipse_boder_scene_daytime_selector);
			radioPagerHorizontal.setTextColor(labelTextColor);
			radioPagerHorizontal.setBackgroundResource(R.drawable.radio_ellipse_boder_scene_daytime_selector);
			labelPagerAnim.setTextColor(labelButtonTextColor);
			radioPagerAnimNone.setTextColor(labelButtonTextColor);
			radioPagerAnimNone.setBackgroundResource(R.drawable.radio_ellipse_boder_scene_daytime_selector);
			radioPagerAnimBook.setTextColor(labelButtonTextColor);
			radioPagerAnimBook.setBackgroundResource(R.drawable.radio_ellipse_boder_scene_daytime_selector);
			radioPagerAnimCover.setTextColor(labelButtonTextColor);
			radioPagerAnimCover.setBackgroundResource(R.drawable.radio_ellipse_boder_scene_daytime_selector);

			labelLineGap.setTextColor(labelTextColor);
			radioLineGapLarge.setContetColor(labelTextColor);
			radioLineGapLarge.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioLineGapLarge.setCheckedColor(labelBackgroundRadioButtonCheckedColor);
			radioLineGapMiddle.setContetColor(labelTextColor);
			radioLineGapMiddle.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioLineGapMiddle.setCheckedColor(labelBackgroundRadioButtonCheckedColor);
			radioLineGapSmall.setContetColor(labelTextColor);
			radioLineGapSmall.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioLineGapSmall.setCheckedColor(labelBackgroundRadioButtonCheckedColor);

			labelSkinTheme.setTextColor(labelTextColor);
			radioSkinThemeDaytime.setTagColor(context.getResources().getColor(
					R.color.reader_setting_menu_sence_day_theme_daytime_tag_color));
			radioSkinThemeDaytime.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioSkinThemeDaytime.setCheckedColor(labelBackgroundRadioButtonCheckedColor);
			radioSkinThemeSheepSkin.setTagColor(context.getResources().getColor(
					R.color.reader_setting_menu_sence_day_theme_yellow_tag_color));
			radioSkinThemeSheepSkin.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioSkinThemeSheepSkin.setCheckedColor(labelBackgroundRadioButtonCheckedColor);
			radioSkinThemeGreen.setTagColor(context.getResources().getColor(
					R.color.reader_setting_menu_sence_day_theme_green_tag_color));
			radioSkinThemeGreen.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioSkinThemeGreen.setCheckedColor(labelBackgroundRadioButtonCheckedColor);
			radioSkinThemeNight.setTextColor(labelTextColor);
			radioSkinThemeNight.setBackgroundColor(labelBackgroundRadioButtonBackground);
			radioSkinThemeNight.setCheckedColor(labelBackgroundRadioButtonCheckedColor);
		}

		// Runs for both palettes and only disables, never enables: at 30 enlarge is disabled, at
		// 18 reduce is; between the bounds, the buttons keep their current state.
		int fontSize = sharedPrefUtil.getFontSize(20);
		if (fontSize == 30) {
			btnEnlargeFontSize.setEnabled(false);
		} else if (fontSize == 18) {
			btnReduceFontSize.setEnabled(false);
		}
	}
}
