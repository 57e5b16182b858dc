/*
 * Yes button of the clear-favourites dialog: it resets every favourite flag in the Remedy table to
 * 0, then disables the clear control and shows a toast.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;
import android.widget.Toast;

final class FavClearConfirmListener implements DialogInterface.OnClickListener {
	final FavClearAllListener owner;
	FavClearConfirmListener(FavClearAllListener ownerNew)
	{
	owner = ownerNew;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		try {
			TheoryOfAcutes.remedyDatabase
					.execute("UPDATE Remedy SET Fav_Indicator=0 WHERE Fav_Indicator=1");

			// Set only once the update went through. It makes FavClearAllListener ignore later
			// clicks.
			owner.activity.favClearedFlag = true;
			owner.activity.clearFavouritesText.setEnabled(false);
			// The toast uses the application context, so it is not tied to the settings activity's
			// lifetime.
			Toast.makeText(
					owner.activity.getApplicationContext(),
					owner.activity.getResources().getString(
							R.string.fav_clear_all_alert_toast_msg),
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			new CrashReporter(owner.activity,e).showCrashDialog();
		}
	}
}
