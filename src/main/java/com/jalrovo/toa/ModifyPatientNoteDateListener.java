/*
 * Takes the date chosen in a DatePickerDialog for ModifyPatientNote and shows it as dd/mm/yyyy in
 * the label named by pickerTargetId. For the birth-date label it also sets the age field to whole
 * years up to today.
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * ModifyPatientNoteDateListener Class for ModifyPatientNote.
 * <p>
 * Handles date selection from DatePicker and displays it in a dd/mm/yyyy format
 * to user.
 * </p>
 */
final class ModifyPatientNoteDateListener implements DatePickerDialog.OnDateSetListener {

	final ModifyPatientNote modifyPatientNote;

	ModifyPatientNoteDateListener(ModifyPatientNote modifyPatientNote) {
		this.modifyPatientNote = modifyPatientNote;
	}

	@Override
	public final void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
		// Today's date is used only for the age calculation below.
		modifyPatientNote.calendar = Calendar.getInstance();
		modifyPatientNote.calendar.setTime(new Date());
		// Day and month are padded to two digits; the picker's month is zero-based, so day 7 with
		// month index 8 becomes 07/09.
		if (dayOfMonth < 10) {
			modifyPatientNote.dayText = "0" + Integer.toString(dayOfMonth);
		} else {
			modifyPatientNote.dayText = Integer.toString(dayOfMonth);
		}

		if (monthOfYear + 1 < 10) {
			modifyPatientNote.monthText = "0" + Integer.toString(monthOfYear + 1);
		} else {
			modifyPatientNote.monthText = Integer.toString(monthOfYear + 1);
		}
		// Any other target id changes no label, though dayText and monthText are still updated.
		switch (modifyPatientNote.pickerTargetId) {
			case R.id.AddPRegDate :
				modifyPatientNote.dateLabel = (TextView) modifyPatientNote.findViewById(R.id.AddPRegDate);
				modifyPatientNote.dateLabel.setText(modifyPatientNote.dayText + "/" + modifyPatientNote.monthText + "/" + yearSelected);
				break;
			case R.id.AddPDob :
				modifyPatientNote.dateLabel = (TextView) modifyPatientNote.findViewById(R.id.AddPDob);
				modifyPatientNote.dateLabel.setText(modifyPatientNote.dayText + "/" + modifyPatientNote.monthText + "/" + yearSelected);
				// A birthday still to come this year takes one year off.
				int years = modifyPatientNote.calendar.get(Calendar.YEAR) - yearSelected - (modifyPatientNote.calendar.get(Calendar.MONTH) * 100 + modifyPatientNote.calendar.get(Calendar.DAY_OF_MONTH) < monthOfYear * 100 + dayOfMonth ? 1 : 0);
				// With today at month index 2, day 15, and a birth at month index 2, day 20, 215 <
				// 220 takes one year off. A birth date after today gives a negative count, which
				// is shown as 0.
				if (years > 0) {
					modifyPatientNote.age.setText("" + years);
				} else {
					modifyPatientNote.age.setText("0");
				}
				break;
		}
	}
}
