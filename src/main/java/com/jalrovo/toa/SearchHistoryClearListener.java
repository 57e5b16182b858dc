/*
 * Click handler for clear-search-history on the settings screen: it shows a confirm dialog titled
 * with the app name and version, non-cancelable so only its buttons close it. Yes runs
 * SearchHistoryConfirmListener and no runs SearchHistoryCancelListener. Unlike the favourites
 * control there is no flag check, so every click shows the dialog.
 */
package com.jalrovo.toa;

import android.app.AlertDialog;
import android.view.View;

final class SearchHistoryClearListener implements View.OnClickListener {
	
	final SettingsActivity activity;
	SearchHistoryClearListener(SettingsActivity settingactivity)
	{
		activity = settingactivity;
		
	}
	

	@Override
	public final void onClick(View arg0) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		builder.setTitle(activity.getResources().getString(R.string.app_name)
				+ " " + activity.getResources().getString(R.string.app_ver));
		builder.setMessage(activity.getResources().getString(
				R.string.search_history_clear_all_alert_msg));
		builder.setCancelable(false);
		builder.setPositiveButton(
				activity.getResources().getString(R.string.alert_positive_button),
				new SearchHistoryConfirmListener(this));
		builder.setNegativeButton(
				activity.getResources().getString(R.string.alert_negative_button),
				new SearchHistoryCancelListener(this));
		builder.show();
		
	}

}
