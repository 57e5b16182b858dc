/*
 * Forwards a click on the cases screen's back button to that screen's onBackPressed.
 */
package com.jalrovo.toa;

import android.view.View;

final class CasesBackListener implements View.OnClickListener {
	final ShowCases cases;
	CasesBackListener(ShowCases showcases)
	{
		cases = showcases;
	}
	
	@Override
	public final void onClick(View view) {
		cases.onBackPressed();
	}
}
