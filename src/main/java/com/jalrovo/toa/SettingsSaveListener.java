package com.jalrovo.toa;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Writes the form choices into entry 1 and makes it active. Entry 0 keeps the defaults that
 * ConfirmDefaultsListener copies back.
 */
final class SettingsSaveListener implements DialogInterface.OnClickListener {
	final SettingsActivity activity;
	
	SettingsSaveListener(SettingsActivity settingactivity)
	{
		activity = settingactivity;
		
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// At most one entry should have enabledA set, because activeSettings is picked from these
		// flags below.
		SplashScreen.settingsList.get(0).setEnabledA(false);
		SplashScreen.settingsList.get(1).setEnabledA(true);
		SplashScreen.settingsList.get(1).setName(
				activity.nameSpinner.getSelectedItem().toString());
		SplashScreen.settingsList.get(1).setThreshold(
				SettingsActivity.toThreshold(activity.thresholdSpinner.getSelectedItem().toString()));

		SplashScreen.settingsList.get(1).setValue(
				SettingsActivity.toValue(activity.valueSpinner.getSelectedItem()
						.toString()));
		SplashScreen.settingsList.get(1).setEnabledB(activity.enabledBCheckBox.isChecked());
		SplashScreen.settingsList.get(1).setEnabledD(activity.enabledDCheckBox.isChecked());
		SplashScreen.settingsList.get(1).setEnabledC(activity.enabledCCheckBox.isChecked());

		try {
			SettingsActivity.settingsDatabase.saveSettings(SplashScreen.settingsList);
		} catch (Exception e) {
			new CrashReporter(activity,e).showCrashDialog();
		}
		Intent returnIntent2 = new Intent();
		if (activity.isHome) {
			returnIntent2.putExtra("isHome", true);

		}
		returnIntent2.putExtra("is_fav_clear", activity.isFavCleared);

		// With the flags set above, this always selects entry 1.
		if (SplashScreen.settingsList.get(0).getEnabledA()) {
			SplashScreen.activeSettings = SplashScreen.settingsList.get(0);
		} else if (SplashScreen.settingsList.get(1).getEnabledA()) {
			SplashScreen.activeSettings = SplashScreen.settingsList.get(1);
		}
		// Finishes even if saving threw, so the stored settings can differ from the in-memory
		// ones.
		activity.finish();
		
	}

}
