/*
 * Click handler for clear-all-favourites on the settings screen. It shows a non-cancelable confirm
 * dialog only while favClearedFlag is false. FavClearConfirmListener sets that flag after
 * clearing, so later clicks do nothing, while FavClearCancelListener leaves the flag unset so the
 * user may try again.
 */
package com.jalrovo.toa;

import android.app.AlertDialog;
import android.view.View;

final class FavClearAllListener implements View.OnClickListener {
	
	final SettingsActivity activity;
FavClearAllListener(SettingsActivity settingactivity)
{
	activity =settingactivity;
}

	@Override
	public final void onClick(View arg0) {
		if (!activity.favClearedFlag) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
			builder.setTitle(activity.getResources().getString(R.string.app_name)
					+ " " + activity.getResources().getString(R.string.app_ver));
			builder.setMessage(activity.getResources().getString(
					R.string.fav_clear_all_alert_msg));
			builder.setCancelable(false);
			builder.setPositiveButton(
					activity.getResources().getString(R.string.alert_positive_button),
					new FavClearConfirmListener(this));
			builder.setNegativeButton(
					activity.getResources().getString(R.string.alert_negative_button),
					new FavClearCancelListener(this));
			builder.show();
			
		}

	}

}
