/*
 * When the followup dialog closes, calls removeDialog(100) on the patient screen so its next
 * showing creates that dialog again.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class FollowupDismissListener implements DialogInterface.OnDismissListener {
	final ShowPatientData data;
	
	FollowupDismissListener(ShowPatientData showpatientdata)
	{
		data = showpatientdata;
		
	}
	@Override
	public final void onDismiss(DialogInterface dialog) {

	data.removeDialog(100);
		
	}

}
