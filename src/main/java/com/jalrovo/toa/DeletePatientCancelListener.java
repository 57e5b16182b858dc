/*
 * Negative-button handler for the delete-patient dialog. cancel() runs the dialog's cancel
 * listener, if any, and then dismisses the dialog.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class DeletePatientCancelListener implements DialogInterface.OnClickListener{

		final ShowPatientData owner;

		DeletePatientCancelListener(ShowPatientData showPatientData) {
			owner = showPatientData;
		}

	
		
		@Override
		public void onClick(DialogInterface paramDialogInterface, int paramInt){
			// Only closes the dialog; nothing is deleted.
			paramDialogInterface.cancel();
		}
	}
