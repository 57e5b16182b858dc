package com.jalrovo.toa;

import android.content.DialogInterface;

final class DeleteCancelListener2 implements DialogInterface.OnClickListener{

		final ShowPatientData owner;

		DeleteCancelListener2(ShowPatientData showPatientData) {
			owner = showPatientData;
		}

	
		
		@Override
		public void onClick(DialogInterface paramDialogInterface, int paramInt){
			// Only closes the dialog; nothing is deleted.
			paramDialogInterface.cancel();
		}
	}
