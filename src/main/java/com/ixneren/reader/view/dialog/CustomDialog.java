/*
 * Builds a dialog whose title, message, custom view and up to two buttons appear only when
 * supplied, and hides the views for anything left empty. The setters only store values. build
 * inflates the layout, toggles visibility, wires clicks that call the listener and then dismiss,
 * and returns the dialog without showing it.
 */
package com.ixneren.reader.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixneren.reader.R;

public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class CustomDialogBuilder {
		private Context context;
		private String title;
		private CharSequence message;
		private String positiveButtonText;
		private String negativeButtonText;
		private View contentView;
		private android.content.DialogInterface.OnClickListener confirmListener;
		private android.content.DialogInterface.OnClickListener cancelListener;

		public CustomDialogBuilder(Context context) {
			this.context = context;
		}

		public CustomDialogBuilder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		public CustomDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public CustomDialogBuilder setCustomView(View v) {
			contentView = v;
			return this;
		}

		public CustomDialogBuilder setConfirmButton(String text, android.content.DialogInterface.OnClickListener listener) {
			this.positiveButtonText = text;
			this.confirmListener = listener;
			return this;
		}

		public CustomDialogBuilder setCancelButton(String text, android.content.DialogInterface.OnClickListener listener) {
			this.negativeButtonText = text;
			this.cancelListener = listener;
			return this;
		}

		public CustomDialog build() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
			// Back presses and outside touches cannot close it, so the buttons are the only way
			// out unless the caller dismisses it.
			dialog.setCancelable(false);
			View layout = inflater.inflate(R.layout.dialog_custom, null);

			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			TextView dialogTitle = layout.findViewById(R.id.tv_dialog_title);
			View tvLine = layout.findViewById(R.id.tv_line);
			TextView btnConfirm = layout.findViewById(R.id.btn_dialog_confirm); // 确定
			TextView btnCancel = layout.findViewById(R.id.btn_dialog_cancel); // 取消
			LinearLayout content = layout.findViewById(R.id.content);
			View kongbai=layout.findViewById(R.id.kongbai);

			// TextUtils.isEmpty treats null and "" alike, so either one hides both the title and
			// the divider tvLine.
			if (!TextUtils.isEmpty(title)) {
				dialogTitle.setText(title);
			}else{
				dialogTitle.setVisibility(View.GONE);
				tvLine.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(positiveButtonText)) {
				btnConfirm.setText(positiveButtonText);
				// A button without a listener still closes the dialog, which cannot be cancelled.
				btnConfirm.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (confirmListener != null) {
							confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
						// The listener may already have dismissed the dialog, so dismiss runs only
						// if the dialog is still showing.
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
				});
			} else {
				btnConfirm.setVisibility(View.GONE);
				// kongbai is hidden whenever either button is missing, for example in a dialog
				// that has only a confirm button.
				kongbai.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(negativeButtonText)) {
				btnCancel.setText(negativeButtonText);
				btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (cancelListener != null) {
							cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						}
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
				});
			} else {
				btnCancel.setVisibility(View.GONE);
				kongbai.setVisibility(View.GONE);
			}
			// set the message
			TextView tvContent = layout.findViewById(R.id.tv_dialog_content);
			if (!TextUtils.isEmpty(message)) {
				tvContent.setVisibility(View.VISIBLE);
				tvContent.setText(message);
			} else {
				tvContent.setVisibility(View.GONE);
				// tvLine can be hidden here or by an empty title, and it is turned back on below
				// when a custom view exists.
				tvLine.setVisibility(View.GONE);
			} if (contentView != null) {
				content.setVisibility(View.VISIBLE);
				tvLine.setVisibility(View.VISIBLE);
				// Clears any earlier children. contentView must not have a parent yet, because
				// addView throws IllegalStateException for a view that already has one.
				content.removeAllViews();
				content.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			} else {
				content.setVisibility(View.GONE);
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}

}
