/*
 * Edit handler for a followup row: it puts the patient form into edit mode for that row and fills
 * the followup fields from the matching loaded record. The edit state it sets (editedSrNo,
 * formActive, saveFlag, enabled fields and buttons) is kept in static fields of ShowPatientData.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class FollowupEditListener implements DialogInterface.OnClickListener {
	/**
	 * SrNo passed in; copied to ShowPatientData.editedSrNo.
	 */
	private final int selection;
	/**
	 * Index into ShowPatientData.followupRecords; every field value comes from that entry rather
	 * than from a lookup by SrNo, so the list must still be in the order the position was taken
	 * from.
	 */
	private final int position;
	
	FollowupEditListener(int selectedRow, int listPosition)
	{
		selection=selectedRow;
		position=listPosition;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Add is disabled here and save is enabled further down, switching the buttons over to
		// editing.
		ShowPatientData.addExistingButton.setEnabled(false);
		if (SplashScreen.debugEnabled) {
			System.out.println("Delete and refresh");
		}
		ShowPatientData.editedSrNo = selection;
		try {

			ShowPatientData.followupDovView.setEnabled(true);

			ShowPatientData.followupDiagnosisField.setEnabled(true);

			ShowPatientData.followupRemedyField.setEnabled(true);

			ShowPatientData.followupDateView.setEnabled(true);

			ShowPatientData.followupNoteField.setEnabled(true);
			ShowPatientData.formActive = true;
			ShowPatientData.saveFlag = true;
			ShowPatientData.saveExistingButton.setEnabled(true);

			// The record's dov field holds a yyyy-MM-dd date; it is shown as dd/MM/yyyy.
			DateFormat storedDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd", Locale.ENGLISH);
			
			DateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");

			Date date = null;
				try {
					date = storedDateFormat
							.parse(ShowPatientData.followupRecords.get(position).dov);
				} catch (Exception e) {
					new CrashReporter(ShowPatientData.context,e).showCrashDialog();
				}
			String displayDate = displayDateFormat.format(date);
			System.out.println("Date -------------" + displayDate);
			ShowPatientData.followupDovView.setText(displayDate);
			ShowPatientData.followupDiagnosisField
					.setText(ShowPatientData.followupRecords.get(position).diagnosis);
			ShowPatientData.followupRemedyField
					.setText(ShowPatientData.followupRecords.get(position).remedy);
			// The followup date goes through toDisplayDate, unlike the visit date, which is
			// converted in this method.
			ShowPatientData.followupDateView
					.setText(ShowPatientData.toDisplayDate(ShowPatientData.followupRecords.get(position).followupDate));
			ShowPatientData.followupNoteField
					.setText(ShowPatientData.followupRecords.get(position).note);

		} catch (Exception e) {
			new CrashReporter(ShowPatientData.context,e).showCrashDialog();
		}

	}

}
