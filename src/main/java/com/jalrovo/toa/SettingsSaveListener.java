/*
 * Save handler for the settings screen: it makes the second settings entry active and fills it
 * from the screen's spinners and check boxes. It then writes the list to the store, picks the
 * active entry as activeSettings and returns to the caller with RESULT_OK.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;
import android.content.Intent;

final class SettingsSaveListener implements DialogInterface.OnClickListener {
	final SettingsActivity activity;
	
	SettingsSaveListener(SettingsActivity settingactivity)
	{
		activity = settingactivity;
		
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// At most one entry should have active set, because activeSettings is picked from these
		// flags below.
		SplashScreen.settingsList.get(0).setActive(false);
		SplashScreen.settingsList.get(1).setActive(true);
		// Spinner text is passed through fontSizeScale and fontColorHex before it is stored; the
		// font face is kept as the text shown.
		SplashScreen.settingsList.get(1).setFontFace(
				activity.fontTypeSpinner.getSelectedItem().toString());
		SplashScreen.settingsList.get(1).setFontSize(
				SettingsActivity.fontSizeScale(activity.fontSizeSpinner.getSelectedItem().toString()));

		SplashScreen.settingsList.get(1).setFontColor(
				SettingsActivity.fontColorHex(activity.fontColorSpinner.getSelectedItem()
						.toString()));
		SplashScreen.settingsList.get(1).setToolTipEnabled(activity.tooltipCheckBox.isChecked());
		SplashScreen.settingsList.get(1).setFlowChartEnabled(activity.chartCheckBox.isChecked());
		SplashScreen.settingsList.get(1).setUserManualEnabled(activity.manualCheckBox.isChecked());

		// A failed save shows the crash dialog, yet the result is still set and the screen still
		// closes.
		try {
			SettingsActivity.settingsStore.saveSettings(SplashScreen.settingsList);
		} catch (Exception e) {
			new CrashReporter(activity,e).showCrashDialog();
		}
		Intent returnIntent = new Intent();
		if (activity.homeFlag) {
			returnIntent.putExtra("isHome", true);

		}
		returnIntent.putExtra("is_fav_clear", activity.favClearedFlag);

		// Entry 0 is checked first; with the flags set above, 0 false and 1 true, this picks entry
		// 1.
		if (SplashScreen.settingsList.get(0).getActive()) {
			SplashScreen.activeSettings = SplashScreen.settingsList.get(0);
		} else if (SplashScreen.settingsList.get(1).getActive()) {
			SplashScreen.activeSettings = SplashScreen.settingsList.get(1);
		}
		// setResult runs before finish so the result travels back to the caller.
		activity.setResult(SettingsActivity.RESULT_OK, returnIntent);
		activity.finish();
		
	}

}
