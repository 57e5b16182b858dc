/*
 * Prepares the patient screen's follow-up form for a new entry. It enables the form fields and the
 * save button, disables the add button, fills both date views with the owner's calendar date as
 * dd/MM/yyyy, and clears the text fields. Setting formActive at the end is what lets the date and
 * note click listeners and the save listener act.
 */
package com.jalrovo.toa;

import android.view.View;

import java.util.Calendar;

final class DateResetClickListener implements View.OnClickListener{

		final ShowPatientData owner;

		DateResetClickListener(ShowPatientData showPatientData) {
			owner = showPatientData;
		}


		@Override
		public void onClick(View view) {

			ShowPatientData.saveExistingButton.setEnabled(true);
			ShowPatientData.addExistingButton.setEnabled(false);
			ShowPatientData.followupDovView.setEnabled(true);
			ShowPatientData.followupDiagnosisField.setEnabled(true);
			ShowPatientData.followupRemedyField.setEnabled(true);
			ShowPatientData.followupDateView.setEnabled(true);
			ShowPatientData.followupNoteField.setEnabled(true);

			String formattedDay = null;
			String formattedMonth = null;
			// Day and month are padded to two digits, and Calendar.MONTH is zero-based, so a
			// calendar on the 5th of March (MONTH 2) gives "05" and "03".
			if(owner.calendar.get(Calendar.DAY_OF_MONTH)<10)
				{
				formattedDay = '0' + Integer.toString(owner.calendar.get(Calendar.DAY_OF_MONTH));
				}
			else
				{
					formattedDay = Integer.toString(owner.calendar.get(Calendar.DAY_OF_MONTH));
				}
			if((owner.calendar.get(Calendar.MONTH)+1)<10)
				{
				formattedMonth = '0' + Integer.toString(owner.calendar.get(Calendar.MONTH)+1);
				}
			else
				{
				formattedMonth = Integer.toString(owner.calendar.get(Calendar.MONTH)+1);
				}
			ShowPatientData.followupDovView.setText(formattedDay + "/" + formattedMonth + "/" + owner.calendar.get(Calendar.YEAR));
			ShowPatientData.followupDiagnosisField.setText("");
			ShowPatientData.followupRemedyField.setText("");
			ShowPatientData.followupDateView.setText(formattedDay+ "/" + formattedMonth + "/" + owner.calendar.get(Calendar.YEAR));
			ShowPatientData.followupNoteField.setText("");

			ShowPatientData.formActive = true;
			}
	}
