/*
 * Builds and shows a dialog with a date picker above a 24-hour time picker, both preset from the
 * given date, or from the current time when it is null. The positive button copies the picked
 * year, month, day, hour and minute back into the same Calendar. It then writes that time into the
 * target TextView through CommonTool.getStringDate. Calendar.set with five fields leaves seconds
 * and milliseconds alone, so the written seconds are those of the initial time.
 */
package com.norteren.kuaixiaolian.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date and time picker dialog. On 确定 it writes the picked time into the target view as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class DateTimePickDialogUtil {

	private Activity activity;

	/**
	 * type is not used (callers pass 0).
	 */
	public DateTimePickDialogUtil(Activity activity, int type) {
		this.activity = activity;
	}

	/**
	 * Shows the pickers set to initial and returns the dialog.
	 */
	public AlertDialog dateTimePicKDialog(final TextView target, Date initial) {
		final Calendar calendar = Calendar.getInstance();
		if (initial != null) {
			calendar.setTime(initial);
		}
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		final DatePicker datePicker = new DatePicker(activity);
		// Calendar.MONTH is zero-based, as DatePicker expects, so no offset is needed either way.
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), null);
		final TimePicker timePicker = new TimePicker(activity);
		timePicker.setIs24HourView(true);
		timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setMinute(calendar.get(Calendar.MINUTE));
		layout.addView(datePicker);
		layout.addView(timePicker);

		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle("选择时间")
				.setView(layout)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The listener reuses the Calendar set up above; cancelling leaves both it
						// and the target unchanged.
						calendar.set(datePicker.getYear(), datePicker.getMonth(),
								datePicker.getDayOfMonth(), timePicker.getHour(),
								timePicker.getMinute());
						target.setText(CommonTool.getStringDate(calendar.getTime(),
								"yyyy-MM-dd HH:mm:ss"));
					}
				})
				.setNegativeButton("取消", null)
				.create();
		dialog.show();
		return dialog;
	}
}
