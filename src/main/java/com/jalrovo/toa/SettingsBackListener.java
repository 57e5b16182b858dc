/*
 * Handler that leaves the settings screen without saving: it returns RESULT_OK with is_fav_clear
 * set from favClearedFlag, and adds isHome only when homeFlag is set. Nothing in settingsList or
 * the store is written here.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;
import android.content.Intent;

final class SettingsBackListener implements DialogInterface.OnClickListener {
	final SettingsActivity activity;
	SettingsBackListener(SettingsActivity settingactivity)
	{
		activity = settingactivity;	
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("is_fav_clear", activity.favClearedFlag);
		if (activity.homeFlag) {
			returnIntent.putExtra("isHome", true);
		}
		activity.setResult(SettingsActivity.RESULT_OK, returnIntent);
		activity.finish();
	}
}
