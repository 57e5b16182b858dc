/*
 * Click handler for the restore-defaults control on the settings screen: it shows a confirm dialog
 * titled with the app name and version. Its yes button runs ConfirmDefaultsListener and its no
 * button runs DefaultsCancelListener, and both hold this listener to reach the activity.
 */
package com.jalrovo.toa;

import android.app.AlertDialog;
import android.view.View;

final class DefaultSettingsListener implements View.OnClickListener {
	
	final SettingsActivity activity;
	DefaultSettingsListener(SettingsActivity settingactivity)
	{
		activity = settingactivity;
		
	}
	

	@Override
	public final void onClick(View arg0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);

			builder.setTitle(activity.getResources().getString(R.string.app_name)
					+ " " + activity.getResources().getString(R.string.app_ver));
			builder.setMessage(activity.getResources().getString(
					R.string.settings_default_alert_msg));
			// Not cancelable, so back or an outside tap cannot close it; only one of the two
			// buttons does.
			builder.setCancelable(false);
			builder.setPositiveButton(
					activity.getResources().getString(R.string.alert_positive_button),
					new ConfirmDefaultsListener(this));
			builder.setNegativeButton(
					activity.getResources().getString(R.string.alert_negative_button),
					new DefaultsCancelListener(this));
			builder.show();
			
		}

}
