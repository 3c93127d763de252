/*
 * Builds a bottom-anchored, full-width purchase dialog that shows a title, an optional
 * struck-through original price and two buttons whose clicks go to DialogInterface listeners.
 * Callers store values through the chained setters and then call build. build inflates the layout,
 * wires the views, sizes the window and returns the dialog without showing it.
 */
package com.ixneren.reader.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spanned;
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

public class BuyBookDialog extends Dialog {

	public BuyBookDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class BuyBookBuilder {

		private Context context;
		private Spanned title;
		private String message;
		private View contentView;
		private android.content.DialogInterface.OnClickListener posListener;
		private android.content.DialogInterface.OnClickListener negListener;
		private  String cancelText;

		private    Spanned confirmText;


		public BuyBookBuilder(Context context) {
			this.context = context;
		}
		public BuyBookBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public BuyBookBuilder setTitle(Spanned title) {
			this.title = title;
			return this;
		}

		public BuyBookBuilder setConfirmButton(Spanned text,
											   OnClickListener listener) {
			this.confirmText = text;
			this.posListener = listener;
			return this;
		}

		public BuyBookBuilder setCancelButton(String text,
                                              OnClickListener listener) {
			this.cancelText = text;
			this.negListener = listener;
			return this;
		}

		public BuyBookDialog build() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final BuyBookDialog dialog = new BuyBookDialog(context,R.style.ActionSheetDialogStyle);
			View layout = inflater.inflate(R.layout.dialog_buy_book_bykb, null);

			dialog.addContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
			// confirmText only decides whether the confirm button is shown. Its text is never
			// applied, so the button keeps the layout's text, and a click calls posListener
			// without dismissing the dialog.
			if (confirmText != null) {
				if (posListener != null) {
					((View) layout
							.findViewById(R.id.btn_confirm))
							.setOnClickListener(v -> posListener.onClick(dialog, dialog.BUTTON_POSITIVE));
				}
			} else {
				layout.findViewById(R.id.btn_confirm).setVisibility(View.GONE);
			}
			// With a null cancelText the cancel button stays visible, keeps its layout text and
			// gets no click handler here.
			if (cancelText != null) {
				((Button) layout.findViewById(R.id.btn_cancel))
						.setText(cancelText);
				if (negListener != null) {
					((Button) layout.findViewById(R.id.btn_cancel))
							.setOnClickListener(v -> negListener.onClick(dialog, dialog.BUTTON_NEGATIVE));
				}
			}
			// set the message
			if (message != null) {

				TextView originalPriceTv = layout.findViewById(R.id.tv_old_price); 
				originalPriceTv.setText(message);
				// setFlags replaces all other paint flags with the strike-through flag alone.
				originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
			} else if (contentView != null) {
			}
			// The window attributes are set before setContentView makes the same inflated layout
			// the dialog's content.
			adjustWindow(dialog);
			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * context must be an Activity, or the cast throws ClassCastException. The window is pinned
		 * to the bottom with no vertical offset and is as wide as the default display.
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
