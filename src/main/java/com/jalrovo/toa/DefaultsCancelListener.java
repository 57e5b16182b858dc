/*
 * Negative-button handler of the restore-defaults dialog; it does nothing, so settings stay as
 * they are and the dialog simply closes.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class DefaultsCancelListener implements DialogInterface.OnClickListener {
	final DefaultSettingsListener owner;
	DefaultsCancelListener(DefaultSettingsListener ownerNew)
	{
	owner = ownerNew;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		
	}

}
