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
		
		((Settings) SplashScreen.settingsList.get(0)).setActive(true);
		((Settings) SplashScreen.settingsList.get(1)).setActive(false);
		((Settings) SplashScreen.settingsList.get(1)).setName(
				((Settings) SplashScreen.settingsList.get(0)).getName());
		((Settings) SplashScreen.settingsList.get(1)).setThreshold(Double.valueOf(((Settings) SplashScreen.settingsList.get(0)).getThreshold()));
		((Settings) SplashScreen.settingsList.get(1)).setValue(((Settings) SplashScreen.settingsList.get(0)).getValue());
		((Settings) SplashScreen.settingsList.get(1)).setToolTipEnabled(((Settings) SplashScreen.settingsList.get(0)).getToolTipEnabled());
		((Settings) SplashScreen.settingsList.get(1)).setUserManualEnabled(((Settings) SplashScreen.settingsList.get(0)).getUserManualEnabled());
		((Settings) SplashScreen.settingsList.get(1)).setFlowChartEnabled(((Settings) SplashScreen.settingsList.get(0)).getFlowChartEnabled());
		try {
			SettingsActivity.settingsStore.saveSettings(SplashScreen.settingsList);
	
		} catch (Exception e) {
			new CrashReporter(owner.activity,e).showCrashDialog();
		}
	// Runs even if saving threw, so the screen shows the in-memory values.
	owner.activity.refreshSettings();	
}
}
