/*
 * Positive-button handler of the restore-defaults dialog: it makes the first settings entry
 * active, copies every field of that entry into the second, writes the list to the store and then
 * asks the settings screen to refresh.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class ConfirmDefaultsListener implements DialogInterface.OnClickListener {
	final DefaultSettingsListener owner;
	ConfirmDefaultsListener(DefaultSettingsListener ownerNew)
	{
	owner = ownerNew;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		
		// Entry 0 becomes active and entry 1 inactive; entry 1 is then overwritten so both entries
		// hold the same values.
		SplashScreen.settingsList.get(0).setActive(true);
		SplashScreen.settingsList.get(1).setActive(false);
		SplashScreen.settingsList.get(1).setFontFace(
				SplashScreen.settingsList.get(0).getFontFace());
		SplashScreen.settingsList.get(1).setFontSize(SplashScreen.settingsList.get(0).getFontSize());
		SplashScreen.settingsList.get(1).setFontColor(SplashScreen.settingsList.get(0).getFontColor());
		SplashScreen.settingsList.get(1).setToolTipEnabled(SplashScreen.settingsList.get(0).getToolTipEnabled());
		SplashScreen.settingsList.get(1).setUserManualEnabled(SplashScreen.settingsList.get(0).getUserManualEnabled());
		SplashScreen.settingsList.get(1).setFlowChartEnabled(SplashScreen.settingsList.get(0).getFlowChartEnabled());
		// A failed save shows the crash dialog but does not stop the refresh below.
		try {
			SettingsActivity.settingsStore.saveSettings(SplashScreen.settingsList);
	
		} catch (Exception e) {
			new CrashReporter(owner.activity,e).showCrashDialog();
		}
	owner.activity.refreshSettings();	
}
}
