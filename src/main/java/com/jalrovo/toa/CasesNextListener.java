/*
 * Moves the cases pager one page forward on each click.
 */
package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.view.View;

final class CasesNextListener implements View.OnClickListener {
	final ShowCases cases;
	CasesNextListener(ShowCases showcases)
	{
		cases = showcases;
	}
	
	@SuppressLint("ResourceAsColor")
	@Override
	public final void onClick(View view) {
		// ViewPager clamps an index past the last page, so a click on the last page leaves the
		// pager where it is.
		int next = cases.pager.getCurrentItem() + 1;
		
		cases.pager.setCurrentItem(next);
		
	}
}
