/*
 * No button of the clear-favourites dialog; it does nothing, so favourites and favClearedFlag are
 * left as they were.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class FavClearCancelListener implements DialogInterface.OnClickListener {
	final FavClearAllListener owner;
	FavClearCancelListener(FavClearAllListener ownerNew)
	{
	owner = ownerNew;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//Do nothing
	}

}
