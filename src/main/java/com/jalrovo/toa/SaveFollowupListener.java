/*
 * Handles the save button of the patient screen's follow-up form, reading the form views and the
 * shared static state of ShowPatientData. Nothing is written unless formActive is set. On success
 * the follow-up list is reloaded, formActive is cleared, and the fields and save button are
 * disabled until the reset listener enables them again. Database failures are shown through
 * CrashReporter and skip that reset.
 */
package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

/**
 * Inserts a new follow-up when saveFlag is false, otherwise updates row editedSrNo; both paths
 * then refresh PatientMaster.DOV.
 */
final class SaveFollowupListener implements View.OnClickListener{
		final ShowPatientData owner;

		SaveFollowupListener(ShowPatientData showPatientData) {
			owner = showPatientData;
		}

		/**
		 * Turns any value into text with each single quote doubled, so it's becomes it''s; a null
		 * value becomes the text "null".
		 */
		private static String escapeLiteral(Object value) {
			return String.valueOf(value).replace("'", "''");
		}

		@SuppressLint("SimpleDateFormat")
		@Override
		public void onClick(View view) {
			// The add button is re-enabled on every click, before the formActive check, so even a
			// click that writes nothing enables it.
			ShowPatientData.addExistingButton.setEnabled(true);
			String queryString;
			if(ShowPatientData.formActive&&!ShowPatientData.saveFlag)
				{
				// Values go in the column order Regno, Dov, Dignosis, Fdate, Note, Remedy, and
				// both date views are converted with toDbDate before quoting.
				queryString = "insert into Followupdata (Regno,Dov,Dignosis,Fdate,Note,Remedy) values(" +
					"'" +PatientDetailsList.currentRegNo.toString().replaceAll("'", "''") + "','" + escapeLiteral(ShowPatientData.toDbDate(ShowPatientData.followupDovView.getText().toString())) + "','" +
					ShowPatientData.followupDiagnosisField.getText().toString().replaceAll("'", "''") + "','" + escapeLiteral(ShowPatientData.toDbDate(ShowPatientData.followupDateView.getText().toString())) + "','" +
					ShowPatientData.followupNoteField.getText().toString().replaceAll("'", "''") + "','" + ShowPatientData.followupRemedyField.getText().toString().replaceAll("'", "''") + "')";
				try
				{
					// The insert runs before the DOV update so that getLatestFollowUp can already
					// see the new row when it picks the latest date.
					PatientDetailsList.patientDb.execute(queryString);
					// DOV becomes the newest date that getLatestFollowUp returns for the registration
					// number typed in regNoField.
					PatientDetailsList.patientDb.execute("Update PatientMaster set DOV='" +
							 escapeLiteral(ShowPatientData.databaseHelper.getLatestFollowUp(ShowPatientData.regNoField.getText().toString().replace("\n", " ").
							trim()).dov) + "' where RegNo='"+PatientDetailsList.currentRegNo.toString().replaceAll("'", "''")+"'");
					Toast.makeText(owner.getApplicationContext(), "Followup data is added",Toast.LENGTH_SHORT).show();
					// Clearing formActive and disabling the fields means further taps on the date
					// and note views, and further saves, do nothing until the form is reset.
					ShowPatientData.formActive = false;
					 ShowPatientData.loadFollowups();
					 ShowPatientData.followupDovView.setEnabled(false);
					 ShowPatientData.followupDiagnosisField.setEnabled(false);
					 ShowPatientData.followupRemedyField.setEnabled(false);
					 ShowPatientData.followupDateView.setEnabled(false);
					 ShowPatientData.followupNoteField.setEnabled(false);
					 ShowPatientData.saveExistingButton.setEnabled(false);
				}
				catch(Exception e)
				{
					new CrashReporter(owner,e).showCrashDialog();
				}
				}
		else if(ShowPatientData.formActive&&ShowPatientData.saveFlag)
			{
			// saveFlag is cleared once the update has run, so after a failed update the next save
			// updates again.
			queryString = "update Followupdata set Dov='" + escapeLiteral(ShowPatientData.toDbDate(ShowPatientData.followupDovView.getText().toString())) + "',Dignosis='" +ShowPatientData.followupDiagnosisField.getText().toString().replaceAll("'", "''") +
			"',Fdate='" + escapeLiteral(ShowPatientData.toDbDate(ShowPatientData.followupDateView.getText().toString())) + "',Note='" +ShowPatientData.followupNoteField.getText().toString().replaceAll("'", "''") + "'," +
			"Remedy='"+ ShowPatientData.followupRemedyField.getText().toString().replaceAll("'", "''") + "' where Srno=" + ShowPatientData.editedSrNo;
			if(SplashScreen.debugEnabled)
				System.out.println("" +queryString);
			try
			{
				PatientDetailsList.patientDb.execute(queryString);
				ShowPatientData.saveFlag = false;
				// The same DOV refresh as after an insert, so changing a row's visit date can
				// change the patient's latest visit date.
				PatientDetailsList.patientDb.execute("Update PatientMaster set DOV='" +
						 escapeLiteral(ShowPatientData.databaseHelper.getLatestFollowUp(ShowPatientData.regNoField.getText().toString().replace("\n", " ").
						trim()).dov) + "' where RegNo='"+PatientDetailsList.currentRegNo.toString().replaceAll("'", "''")+"'");
				Toast.makeText(owner.getApplicationContext(), "Followup data is modified",Toast.LENGTH_SHORT).show();
				ShowPatientData.formActive = false;
				 ShowPatientData.loadFollowups();
				 ShowPatientData.followupDovView.setEnabled(false);
				 ShowPatientData.followupDiagnosisField.setEnabled(false);
				 ShowPatientData.followupRemedyField.setEnabled(false);
				 ShowPatientData.followupDateView.setEnabled(false);
				 ShowPatientData.followupNoteField.setEnabled(false);
				 ShowPatientData.saveExistingButton.setEnabled(false);
			}
			catch(Exception e)
			{
				new CrashReporter(owner,e).showCrashDialog();
			}
			}
		// Runs after either branch, or after neither, and only prints the latest date. Unlike the
		// DOV update it looks up currentRegNo rather than the regNoField text, and any exception
		// is printed rather than shown.
		try
		 {
			 System.out.println("MAx Date "+ShowPatientData.databaseHelper.getLatestFollowUp(PatientDetailsList.currentRegNo).dov);
		 }
		catch(Exception e)
		 {
			e.printStackTrace();
		 }
}
	}
