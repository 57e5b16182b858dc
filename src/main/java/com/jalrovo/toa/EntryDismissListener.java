/*
 * When its dialog is dismissed, calls removeDialog(100) on the patient screen so the dialog kept
 * under id 100 is recreated on its next show.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class EntryDismissListener implements DialogInterface.OnDismissListener {
	final ShowPatientData data;
	
	EntryDismissListener(ShowPatientData showpatientdata)
	{
		data = showpatientdata;
		
	}
	
	@Override
	public final void onDismiss(DialogInterface arg0) {
		
		data. removeDialog(100);
		
	}

}
