/*
 * Builds a bottom-anchored, full-width delete-confirmation dialog with a title and confirm and
 * cancel buttons wired to DialogInterface listeners. The chained setters store values. build
 * inflates the layout, applies the values, fits the window to the screen width and returns the
 * dialog without showing it.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixneren.reader.R;

public class DeleteBookDialog extends Dialog {

	public DeleteBookDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class DeleteBookBuilder {

		private Context context;
		private String title;
		private String message;
		private View contentView;
		private android.content.DialogInterface.OnClickListener posListener;
		private android.content.DialogInterface.OnClickListener negListener;
		private  String cancelText;

		private    String confirmText;


		public DeleteBookBuilder(Context context) {
			this.context = context;
		}


		public DeleteBookBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public DeleteBookBuilder setConfirmButton(String text,
											   OnClickListener listener) {
			this.confirmText = text;
			this.posListener = listener;
			return this;
		}

		public DeleteBookBuilder setCancelButton(String text,
											  OnClickListener listener) {
			this.cancelText = text;
			this.negListener = listener;
			return this;
		}

		public DeleteBookDialog build() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final DeleteBookDialog dialog = new DeleteBookDialog(context,R.style.ActionSheetDialogStyle);
			View layout = inflater.inflate(R.layout.dialog_delete_book, null);

			dialog.addContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
			// A null confirmText hides the confirm button. Otherwise its text is set, and a click
			// passes BUTTON_POSITIVE to posListener but does not dismiss the dialog.
			if (confirmText != null) {
				((TextView) layout.findViewById(R.id.btn_confirm)).setText(confirmText);
				if (posListener != null) {
					((View) layout
							.findViewById(R.id.btn_confirm))
							.setOnClickListener(v -> posListener.onClick(dialog, dialog.BUTTON_POSITIVE));
				}
			} else {
				layout.findViewById(R.id.btn_confirm).setVisibility(View.GONE);
			}
			// Unlike confirm, a null cancelText leaves the cancel button visible with its layout
			// text and no handler set here.
			if (cancelText != null) {
				((Button) layout.findViewById(R.id.btn_cancel))
						.setText(cancelText);
				if (negListener != null) {
					((Button) layout.findViewById(R.id.btn_cancel))
							.setOnClickListener(v -> negListener.onClick(dialog, dialog.BUTTON_NEGATIVE));
				}
			}
			if (message != null) {
			
			} else if (contentView != null) {
			}
			// Window gravity and width are adjusted before the inflated layout is set as the
			// dialog's content.
			adjustWindow(dialog);
			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * The context must be an Activity, or the cast throws ClassCastException. y = 0 keeps the
		 * window flush with the bottom edge, and its width equals the default display's width.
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


}
