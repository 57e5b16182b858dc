/*
 * Shows a tapped follow-up in the patient screen's form. The row is marked selected, and the visit
 * date, diagnosis, remedy, follow-up date and note of the matching entry in
 * ShowPatientData.followupRecords are copied into the form fields.
 */
package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

final class FollowupItemClickListener implements AdapterView.OnItemClickListener{

		@SuppressLint("SimpleDateFormat")
		@Override
		public void onItemClick(AdapterView<?> av, View view, int selectedPosition, long l)
		{
			view.setSelected(true);
		// selectedPosition must index followupRecords.
		ShowPatientData.followupDovView.setText(ShowPatientData.toDisplayDate( ShowPatientData.followupRecords.get(selectedPosition).dov));
		ShowPatientData.followupDiagnosisField.setText(ShowPatientData.followupRecords.get(selectedPosition).diagnosis);
		ShowPatientData.followupRemedyField.setText(ShowPatientData.followupRecords.get(selectedPosition).remedy);
		// Both dates pass through toDisplayDate, so the form shows them in display form rather
		// than as stored.
		ShowPatientData.followupDateView.setText(ShowPatientData.toDisplayDate(ShowPatientData.followupRecords.get(selectedPosition).followupDate));
		ShowPatientData.followupNoteField.setText(ShowPatientData.followupRecords.get(selectedPosition).note);
		}
	}
