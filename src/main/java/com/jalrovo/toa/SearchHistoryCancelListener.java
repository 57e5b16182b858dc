/*
 * No button of the clear-search-history dialog; it does nothing, so the history and its clear
 * control stay as they are.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class SearchHistoryCancelListener implements DialogInterface.OnClickListener {
	
	final SearchHistoryClearListener owner;
	
	SearchHistoryCancelListener(SearchHistoryClearListener ownerNew)
	{
		owner = ownerNew;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		//Do nothing
		
	}

}
