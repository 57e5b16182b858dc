/*
 * Handles a date picked in the date dialog. When the stored tap id is the personalDate view, it
 * saves a zero-padded day and month on the owning activity and shows the date in that view as
 * dd/MM/yyyy.
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

final class PersonalDateSetListener implements DatePickerDialog.OnDateSetListener{

	private final AddpersonalNotes owner;

	PersonalDateSetListener(AddpersonalNotes addpersonalNotes) {
		owner = addpersonalNotes;
	}

	@Override
	public final void onDateSet(DatePicker view, int year,
			int monthOfYear, int dayOfMonth) {
		final Calendar c =   Calendar.getInstance();
		c.setTime(new Date());
		// Only the personalDate view is handled; any other stored id leaves the display and the
		// saved day and month unchanged.
		switch(owner.selectedViewId){
			case R.id.personalDate:
				// A single-digit day gets a leading zero: 7 becomes "07", while 15 stays "15".
				if(dayOfMonth<10)
					owner.dayText = new StringBuilder().append('0').append(Integer.toString(dayOfMonth)).toString();
				else
					owner.dayText = Integer.toString(dayOfMonth);
				// DatePicker months count from 0, so 1 is added: monthOfYear 2 is shown as "03",
				// and 11 as "12".
				if(monthOfYear+1<10)
					owner.monthText = new StringBuilder().append('0').append(Integer.toString(monthOfYear+1)).toString();
				else
					owner.monthText = Integer.toString(monthOfYear+1);
				TextView dispText = (TextView) owner.findViewById(R.id.personalDate);
				dispText.setText(owner.dayText+"/"+owner.monthText+"/"+year);
			break;
		}
		
	}
}
