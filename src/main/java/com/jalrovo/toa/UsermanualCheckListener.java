/*
 * Checkbox handler on the user-manual screen. It writes the choice into the shared
 * SplashScreen.settingsList and saves the whole list through a new SettingsDatabase, which both
 * branches store in SplashScreen.settingsLoader. Failures while opening or saving are shown with
 * CrashReporter.
 */
package com.jalrovo.toa;

import android.view.View;
import android.widget.CheckBox;

final class UsermanualCheckListener implements View.OnClickListener {

	    final ShowUsermanual owner;
	    
		UsermanualCheckListener(ShowUsermanual owner) {
			this.owner = owner;
		}



		@Override
		public void onClick(View v) {
			// The clicked view must be a CheckBox; a CheckBox toggles before its click listener
			// runs, so isChecked gives the new state.
			CheckBox cb = (CheckBox) v;
			// The user-manual flag on settings item 1 follows the box. Both branches make item 1
			// active and item 0 inactive, then save.
			if(cb.isChecked()) {
				SplashScreen.settingsList.get(1).setUserManualEnabled(true);	
				SplashScreen.settingsList.get(1).setActive(true);
				SplashScreen.settingsList.get(0).setActive(false);
				
				 try
				 {
					 SplashScreen.settingsLoader = new SettingsDatabase(owner.getApplicationContext());
				 }
				 catch(Exception e)
				 {
					new CrashReporter(owner, e).showCrashDialog(); 
				 }
				 try
				 {
					// Saves the whole settingsList, items 0 and 1 both, not only the changed flag.
					SplashScreen.settingsLoader.saveSettings(SplashScreen.settingsList);
				 }
				 catch(Exception e)
				 {
					new CrashReporter(owner, e).showCrashDialog();
				 }
			}
			else {
				SplashScreen.settingsList.get(1).setUserManualEnabled(false);
				SplashScreen.settingsList.get(1).setActive(true);
				SplashScreen.settingsList.get(0).setActive(false);
				
			try
			{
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
				new CrashReporter(owner,e).showCrashDialog();
			}
			}
		}
	}
