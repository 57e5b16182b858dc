/*
 * Dismiss hook for AddpersonalNotes that discards managed dialog 100 whenever the dialog it is
 * attached to closes.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class PersonalDateDismissListener implements DialogInterface.OnDismissListener{

	private final AddpersonalNotes owner;

	PersonalDateDismissListener(AddpersonalNotes addpersonalNotes) {
		owner = addpersonalNotes;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Removes the cached dialog 100 so the next showDialog(100) builds it fresh.
		owner.removeDialog(100);
	}

}
