package com.jalrovo.toa;

import android.content.DialogInterface;

/**
 * Restores the defaults by making entry 0 active and copying all its values into entry 1, the
 * entry that SettingsSaveListener fills from the form.
 */
final class ConfirmDefaultsListener implements DialogInterface.OnClickListener {
	final DefaultSettingsListener owner;
	ConfirmDefaultsListener(DefaultSettingsListener ownerNew)
	{
	owner = ownerNew;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		
		((Settings) SplashScreen.settingsList.get(0)).setEnabledA(true);
		((Settings) SplashScreen.settingsList.get(1)).setEnabledA(false);
		((Settings) SplashScreen.settingsList.get(1)).setName(
				((Settings) SplashScreen.settingsList.get(0)).getName());
		((Settings) SplashScreen.settingsList.get(1)).setThreshold(Double.valueOf(((Settings) SplashScreen.settingsList.get(0)).getThreshold()));
		((Settings) SplashScreen.settingsList.get(1)).setValue(((Settings) SplashScreen.settingsList.get(0)).getValue());
		((Settings) SplashScreen.settingsList.get(1)).setEnabledB(((Settings) SplashScreen.settingsList.get(0)).getEnabledB());
		((Settings) SplashScreen.settingsList.get(1)).setEnabledC(((Settings) SplashScreen.settingsList.get(0)).getEnabledC());
		((Settings) SplashScreen.settingsList.get(1)).setEnabledD(((Settings) SplashScreen.settingsList.get(0)).getEnabledD());
		try {
			SettingsActivity.settingsStore.saveSettings(SplashScreen.settingsList);
	
		} catch (Exception e) {
			new CrashReporter(owner.activity,e).showCrashDialog();
		}
	// Runs even if saving threw, so the screen shows the in-memory values.
	owner.activity.refreshSettings();	
}
}
