/*
 * Clears the note title and body on the owning form. It then sets the form's date view to the date
 * in the Calendar given at construction, as dd/MM/yyyy with a zero-padded day and month.
 */
package com.jalrovo.toa;

import android.view.View;

import java.util.Calendar;

final class TodayButtonClickListener implements android.view.View.OnClickListener {

	private final AddpersonalNotes owner;
	/**
	 * This listener only reads the calendar, so each tap shows whatever date that instance holds
	 * at that moment.
	 */
	private final Calendar calendar;

	TodayButtonClickListener(AddpersonalNotes addpersonalNotes, Calendar instance) {
		owner = addpersonalNotes;
		calendar = instance;
	}

	@Override
	public final void onClick(View v) {
		owner.titleInput.setText("");
		owner.noteInput.setText("");
		String tday = "";
		String tmonth = "";
		if(calendar.get(Calendar.DATE)< 10)
			tday = new StringBuilder().append('0').append(Integer.toString(calendar.get(Calendar.DATE))).toString();
		else
			tday = Integer.toString(calendar.get(Calendar.DATE));
		// Calendar.MONTH counts from 0: January (0) is shown as "01", December (11) as "12".
		if(calendar.get(Calendar.MONTH)+1< 10)
			tmonth = new StringBuilder().append('0').append(Integer.toString(calendar.get(Calendar.MONTH)+1)).toString();
		else
			tmonth = Integer.toString(calendar.get(Calendar.MONTH)+1);
		owner.dateView.setText(tday+"/"+tmonth+"/"+calendar.get(Calendar.YEAR));
	}
}
