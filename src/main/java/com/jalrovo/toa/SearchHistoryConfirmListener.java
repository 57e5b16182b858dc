/*
 * Yes button of the clear-search-history dialog: it clears the saved queries, re-adds every remedy
 * name as a recent query, disables the clear control and shows a toast.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Collections;

final class SearchHistoryConfirmListener implements DialogInterface.OnClickListener {
	final SearchHistoryClearListener owner;
	SearchHistoryConfirmListener(SearchHistoryClearListener ownerNew)
	{
	owner = ownerNew;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		SplashScreen.suggestions.clearHistory();

		RemedyNameList remedyList = new RemedyNameList();

		String[] remedyNames = remedyList.getRemedyNames();

		// Names are saved in descending string order, so for C, A, B the saves run C, B, A. The
		// natural order compares by char value, so upper case sorts before lower case and ends up
		// after it once reversed.
		Arrays.sort(remedyNames, Collections.reverseOrder());

		for (int i = 0; i < remedyNames.length; i++) {
			SplashScreen.suggestions.saveRecentQuery(remedyNames[i], null);
		}
		if (owner.activity.clearSearchHistoryText.isEnabled()) {
			owner.activity.clearSearchHistoryText.setEnabled(false);
		}
		Toast.makeText(
				owner.activity.getApplicationContext(),
				owner.activity.getResources().getString(
						R.string.search_clear_toast_msg), Toast.LENGTH_SHORT)
				.show();
		
	}

}
