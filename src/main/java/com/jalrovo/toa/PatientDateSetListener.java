/*
 * Date-set handler for the patient screen's date picker: it formats the chosen day as dd/MM/yyyy
 * and writes it to whichever of the two date views pickerTargetId names. Any other target id
 * leaves both views unchanged.
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

final class PatientDateSetListener implements DatePickerDialog.OnDateSetListener {
	final ShowPatientData data;
	
	PatientDateSetListener(ShowPatientData showpatientdata)
	{
		data = showpatientdata;
		
	}
	@Override
	public final void onDateSet(DatePicker view, int year, int month, int date) {
		final Calendar c = Calendar.getInstance();

		c.setTime(new Date());
		
		// pickerTargetId must hold the tapped view's id before the picker opens, since this one
		// listener serves both fields.
		switch (data.pickerTargetId) {

		case R.id.DovFdata:

			String dov = "";
			String Month = "";

			// Adding int 0 to a String pads single digits, so day 7 gives "07"; 10 and above are
			// used as they are.
			dov = (date < 10) ? 0 + Integer.toString(date) : Integer
					.toString(date);

			// DatePicker months start at 0, hence the +1; month index 2 becomes "03".
			Month = ((month + 1) < 10) ? 0
					+ Integer.toString((month + 1)) : Integer
					.toString((month + 1));

			TextView selectdov = (TextView) data.findViewById(R.id.DovFdata);

			dov = dov + "/" + Month + "/" + year;

			selectdov.setText(dov);

			System.out.println("Set date is ::::::::::" + dov);

			break;

		case R.id.FdateFData:

			String text = "";

			String Monthfu = "";

			text = (date < 10) ? 0 + Integer.toString(date) : Integer
					.toString(date);

			Monthfu = ((month + 1) < 10) ? 0
					+ Integer.toString((month + 1)) : Integer
					.toString((month + 1));

			TextView selecttext = (TextView) data.findViewById(R.id.FdateFData);

			text = text + "/" + Monthfu + "/" + year;

			selecttext.setText(text);

			break;

		default:
			break;
		}
		
	}

}
