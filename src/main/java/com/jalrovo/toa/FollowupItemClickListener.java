package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the tapped follow-up into the form fields.
 */
final class FollowupItemClickListener implements AdapterView.OnItemClickListener{

		@SuppressLint("SimpleDateFormat")
		@Override
		public void onItemClick(AdapterView<?> av, View view, int selectedPosition, long l)
		{
			view.setSelected(true);
		// Mapping: name is the visit date, description the diagnosis, status the remedy, notes the
		// follow-up date and dateTime the note. selectedPosition must index followupRecords.
		ShowPatientData.followupDovView.setText(ShowPatientData.toDisplayDate( ShowPatientData.followupRecords.get(selectedPosition).name));
		ShowPatientData.followupDiagnosisField.setText(ShowPatientData.followupRecords.get(selectedPosition).description);
		ShowPatientData.followupRemedyField.setText(ShowPatientData.followupRecords.get(selectedPosition).status);
		ShowPatientData.followupDateView.setText(ShowPatientData.toDisplayDate(ShowPatientData.followupRecords.get(selectedPosition).notes));
		ShowPatientData.followupNoteField.setText(ShowPatientData.followupRecords.get(selectedPosition).dateTime);
		}
	}
