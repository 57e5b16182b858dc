/*
 * Checkbox handler on the tool-tip screen. It writes the choice into the shared
 * SplashScreen.settingsList and saves the whole list through a newly created SettingsDatabase.
 * Failures while opening or saving are shown with CrashReporter.
 */
package com.jalrovo.toa;

import android.view.View;
import android.widget.CheckBox;

/**
 * The tool-tip flag on settings item 1 follows the box. Both branches make item 1 active and item
 * 0 inactive, then save.
 */
final class ToolTipCheckListener implements View.OnClickListener {

	    final ShowToolTip owner;
	    
		ToolTipCheckListener(ShowToolTip owner) {
			this.owner = owner;
		}



		@Override
		public void onClick(View v) {
			// The clicked view must be a CheckBox; a CheckBox toggles before its click listener
			// runs, so isChecked gives the new state.
			CheckBox cb = (CheckBox) v;
			if(cb.isChecked()) {
				SplashScreen.settingsList.get(1).setToolTipEnabled(true);	
				SplashScreen.settingsList.get(1).setActive(true);
				SplashScreen.settingsList.get(0).setActive(false);
				
				 try
				 {
					 // The checked branch stores the new SettingsDatabase in
					 // SplashScreen.settingsLoader, replacing the shared one, while the unchecked
					 // branch keeps it in a local.
					 SplashScreen.settingsLoader = new SettingsDatabase(owner.getApplicationContext());
				 }
				 catch(Exception e)
				 {
					new CrashReporter(owner, e).showCrashDialog(); 
				 }
				 try
				 {
					SplashScreen.settingsLoader.saveSettings(SplashScreen.settingsList);
				 }
				 catch(Exception e)
				 {
					new CrashReporter(owner, e).showCrashDialog();
				 }
			}
			else {
				SplashScreen.settingsList.get(1).setToolTipEnabled(false);
				SplashScreen.settingsList.get(1).setActive(true);
				SplashScreen.settingsList.get(0).setActive(false);
				SettingsDatabase settingsLoader = null;
				try
				{
					settingsLoader = new SettingsDatabase(owner.getApplicationContext());
				}
				catch(Exception e)
				{
					new CrashReporter(owner, e).showCrashDialog();
				}
				try
				{
					settingsLoader.saveSettings(SplashScreen.settingsList);
				}
				catch(Exception e)
				{
					new CrashReporter(owner,e).showCrashDialog();
				}
			}
		}
	}
