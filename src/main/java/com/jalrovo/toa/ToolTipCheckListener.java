package com.jalrovo.toa;

import android.view.View;
import android.widget.CheckBox;

/**
 * Flag B on settings item 1 follows the box. Both branches set A true on item 1 and false on item
 * 0, then save.
 */
final class ToolTipCheckListener implements View.OnClickListener {

	    final ShowToolTip owner;
	    
		ToolTipCheckListener(ShowToolTip owner) {
			this.owner = owner;
		}



		@Override
		public void onClick(View v) {
			CheckBox cb = (CheckBox) v;
			if(cb.isChecked()) {
				SplashScreen.settingsList.get(1).setEnabledB(true);	
				SplashScreen.settingsList.get(1).setEnabledA(true);
				SplashScreen.settingsList.get(0).setEnabledA(false);
				
				 try
				 {
					 // A new loader replaces the shared one; if the constructor throws, the save
					 // below uses the old loader, or throws if there is none.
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
				SplashScreen.settingsList.get(1).setEnabledB(false);
				SplashScreen.settingsList.get(1).setEnabledA(true);
				SplashScreen.settingsList.get(0).setEnabledA(false);
				// This branch uses a local loader; if construction fails it stays null and the
				// save's NullPointerException is reported.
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
