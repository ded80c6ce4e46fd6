/*
 * A dialog with a title, a message and an optional positive and negative button, built through the
 * nested Builder. The builder only collects texts and listeners, and create turns them into
 * AlertDialog buttons. create does not show the dialog, so the caller must call show on the
 * result.
 */
package com.norteren.kuaixiaolian.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A title, a message and up to two buttons. A button calls its listener with (dialog, which)
 * and the dialog then closes.
 */
public class CustomDialog extends AlertDialog {

	public CustomDialog(Context context) {
		super(context);
	}

	/**
	 * Each setter returns this so calls can be chained; create can be called more than once and
	 * gives a new dialog each time.
	 */
	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Calling this again replaces both the earlier text and the earlier listener.
		 */
		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Title and message are passed on even when null. A button is added only when its text is
		 * non-null, so a text with a null listener gives a button that just closes.
		 */
		public CustomDialog create() {
			CustomDialog dialog = new CustomDialog(context);
			dialog.setTitle(title);
			dialog.setMessage(message);
			if (positiveButtonText != null) {
				// BUTTON_POSITIVE and BUTTON_NEGATIVE are inherited through AlertDialog from
				// DialogInterface.
				dialog.setButton(BUTTON_POSITIVE, positiveButtonText,
						positiveButtonClickListener);
			}
			if (negativeButtonText != null) {
				dialog.setButton(BUTTON_NEGATIVE, negativeButtonText,
						negativeButtonClickListener);
			}
			return dialog;
		}
	}
}
