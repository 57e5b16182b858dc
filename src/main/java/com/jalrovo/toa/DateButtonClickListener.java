/*
 * Records the id of the tapped view in the owning activity's selectedViewId, then shows its
 * managed dialog 100.
 */
package com.jalrovo.toa;

import android.view.View;

final class DateButtonClickListener implements android.view.View.OnClickListener {

	private final AddpersonalNotes owner;

	DateButtonClickListener(AddpersonalNotes addpersonalNotes) {
		owner = addpersonalNotes;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onClick(View v) {
		owner.selectedViewId = v.getId();
		owner.showDialog(100);
	}
}
