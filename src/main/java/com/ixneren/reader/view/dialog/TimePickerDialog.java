/*
 * Builds a bottom-anchored, full-width dialog with two hour wheels for picking a begin hour and an
 * end hour, and reports both through OnTimeSelectedListener on confirm. The setters store texts,
 * listeners and initial hours. build fills both wheels from 0 to 23, preselects the stored hours
 * and wires the buttons before fitting the window.
 */
package com.ixneren.reader.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.view.wheel.NumericWheelAdapter;
import com.ixneren.reader.view.wheel.WheelView;

public class TimePickerDialog extends Dialog {

	public TimePickerDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class TimePickerBuilder {

		private Context context;
		private OnTimeSelectedListener confirmListener;
		private android.content.DialogInterface.OnClickListener cancelListener;
		private String cancelText;

		private String confirmText;
		/**
		 * These are kept on the builder so the confirm lambda reads them at click time. Each build
		 * reassigns them, so a lambda reads the wheels from the latest build.
		 */
		private WheelView beginWheel;
		private WheelView endWheel;
		/**
		 * Both default to 0 when setSelectedHours is never called.
		 */
		private int beginHour;
		private int endHour;


		public TimePickerBuilder(Context context) {
			this.context = context;
		}
		public TimePickerBuilder setConfirmButton(String text,
												   OnTimeSelectedListener listener) {
			this.confirmText = text;
			this.confirmListener = listener;
			return this;
		}

		public TimePickerBuilder setSelectedHours(int beginHour, int endHour) {

			this.beginHour = beginHour;
			this.endHour = endHour;
			return this;
		}

		public TimePickerBuilder setCancelButton(String text,
												  OnClickListener listener) {
			this.cancelText = text;
			this.cancelListener = listener;
			return this;
		}

		public TimePickerDialog build() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final TimePickerDialog dialog = new TimePickerDialog(context,R.style.ActionSheetDialogStyle);
			View layout = inflater.inflate(R.layout.dialog_time_picker, null);

			dialog.addContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			beginWheel = layout.findViewById(R.id.wv_push_begin_hour);
			endWheel = layout.findViewById(R.id.wv_push_end_hour);
			// Both wheels get an adapter built with 0, 23 and the R.string.time text, and the
			// stored hours are then used directly as item positions.
			beginWheel.setAdapter(new NumericWheelAdapter(0, 23, context.getResources().getString(R.string.time)));
			endWheel.setAdapter(new NumericWheelAdapter(0, 23, context.getResources().getString(R.string.time)));
			beginWheel.setCurrentItem(beginHour);
			endWheel.setCurrentItem(endHour);
			// set the confirm button
			if (confirmText != null) {
				((TextView) layout.findViewById(R.id.btn_confirm)).setText(confirmText);
				// Confirm passes the wheels' current item positions, read when the button is
				// clicked, and does not dismiss the dialog.
				if (confirmListener != null) {
					((View) layout
							.findViewById(R.id.btn_confirm))
							.setOnClickListener(v -> confirmListener.onClick(dialog, beginWheel.getCurrentItem(), endWheel.getCurrentItem()));
				}
			} else {
				layout.findViewById(R.id.btn_confirm).setVisibility(View.GONE);
			}
			if (cancelText != null) {
				((TextView) layout.findViewById(R.id.btn_cancel))
						.setText(cancelText);
				if (cancelListener != null) {
					((View) layout
							.findViewById(R.id.btn_cancel))
							.setOnClickListener(v -> cancelListener.onClick(dialog, dialog.BUTTON_NEGATIVE));
				}
			} else {
				// A null cancelText hides the cancel button, just as a null confirmText hides the
				// confirm button.
				layout.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
			}

			adjustWindow(dialog);
			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * The context must be an Activity for the cast to succeed. The window sits at the bottom
		 * with no offset and spans the default display's width.
		 */
		private void adjustWindow(Dialog dialog) {
			Window window = dialog.getWindow();
			Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.y = 0;
			wl.width = d.getWidth();
			window.setAttributes(wl);
		}

	}

	/**
	 * Receives the dialog and the begin and end wheel positions. Nothing orders them, so a begin
	 * of 22 and an end of 6 arrive unchanged as 22 and 6.
	 */
	public interface OnTimeSelectedListener{
		void onClick(TimePickerDialog dialog, int startTime, int endTime);
	}

}
