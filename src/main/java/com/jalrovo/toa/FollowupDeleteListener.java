/*
 * Confirm handler that deletes one followup row by its SrNo and then brings the patient's record
 * and form up to date. After the delete it stores the newest remaining followup's DOV in
 * PatientMaster and reloads the followup list on tab 2. If no followups remain, it blanks DOV in
 * PatientMaster and empties the followup form fields. Any failure along the way shows the crash
 * dialog and skips the remaining steps.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;
import android.widget.Toast;

final class FollowupDeleteListener implements DialogInterface.OnClickListener {
	/**
	 * SrNo of the row to delete; as an int it goes into the SQL as a bare number, so 12 gives
	 * WHERE SrNo=12.
	 */
	private final int srNo;
	
	FollowupDeleteListener(int selection)
	{
		srNo=selection;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {

			// The delete must run before getLatestFollowUp, or the row being removed could still
			// count as the newest.
			ShowPatientData.databaseHelper
					.execute("DELETE FROM Followupdata WHERE SrNo=" + srNo);

			// DOV is taken from the newest remaining followup. getLatestFollowUp binds the reg no
			// as it is; quotes are doubled only for the SQL literal, so O'Neil becomes O''Neil.
			PatientDetailsList.patientDb
					.execute("Update PatientMaster set DOV='"
							+ ShowPatientData.databaseHelper.getLatestFollowUp(ShowPatientData.regNoField.getText()
									.toString().replace("\n", " ").trim()).dov
							+ "' where RegNo='"
							+ PatientDetailsList.currentRegNo.toString().replaceAll(
									"'", "''") + "'");
			Toast.makeText(ShowPatientData.context,
					"Followup data is deleted", Toast.LENGTH_SHORT)
					.show();
			ShowPatientData.currentTab = 2;
			ShowPatientData.loadFollowups();

			// Checked after loadFollowups has run, so it sees the list as reloaded.
			if (ShowPatientData.followupRecords.size() == 0) {

				PatientDetailsList.patientDb
						.execute("Update PatientMaster set DOV='' where RegNo='"
								+ ShowPatientData.regNoField.getText().toString()
										.replace("\n", " ").trim()
										.replaceAll("'", "''") + "'");
				ShowPatientData.followupDovView.setText("");

				ShowPatientData.followupDiagnosisField.setText("");

				ShowPatientData.followupRemedyField.setText("");

				ShowPatientData.followupDateView.setText("");

				ShowPatientData.followupNoteField.setText("");
			}

		} catch (Exception e) {
			new CrashReporter(ShowPatientData.context,e).showCrashDialog();
		}
	
	}
}
