/*
 * Dialog button handler that deletes the current patient. It removes the PatientMaster row and
 * then the FollowupData rows for PatientDetailsList.currentRegNo, closes the owning activity and
 * shows a toast. Any exception is shown through CrashReporter.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;
import android.widget.Toast;

final class DeletePatientListener implements DialogInterface.OnClickListener{

		final ShowPatientData owner;

		DeletePatientListener(ShowPatientData showPatientData) {
			owner = showPatientData;
		}

		
		
		@Override
		public void onClick(DialogInterface paramDialogInterface, int paramInt)
		{
			try
			{
				if(SplashScreen.debugEnabled)
				{
					System.out.println("Delete Current Patient");
				}
				try
				{
					
					// Single quotes in the registration number are doubled so it stays inside the
					// SQL string literal; if this delete throws, the follow-up delete and finish
					// never run.
					PatientDetailsList.patientDb.execute("Delete from PatientMaster where RegNo='"+PatientDetailsList.currentRegNo.toString().replaceAll("'", "''")+"'");
					PatientDetailsList.patientDb.execute("Delete from FollowupData where RegNo='"+PatientDetailsList.currentRegNo.toString().replaceAll("'", "''")+"'");
					owner.finish();
					Toast.makeText(ShowPatientData.context, "Patient Note is deleted", Toast.LENGTH_SHORT).show();
				}
				catch (Exception e)
				{
					new CrashReporter(owner, e).showCrashDialog();
				}
			}
			catch (Exception localException)
			{
				new CrashReporter(owner, localException).showCrashDialog();
			}
		}
	}
