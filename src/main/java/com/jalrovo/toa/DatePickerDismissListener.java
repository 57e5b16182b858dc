/*
 * When the date picker is dismissed, calls removeDialog(100) on the patient screen so the dialog
 * kept under that id is built afresh on its next show.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class DatePickerDismissListener implements DialogInterface.OnDismissListener {
	final ShowPatientData data;
	
	DatePickerDismissListener(ShowPatientData showpatientdata)
	{
		data = showpatientdata;
		
	}
	@Override
	public final void onDismiss(DialogInterface dialog) {
		data.removeDialog(100);
		
	}

}
