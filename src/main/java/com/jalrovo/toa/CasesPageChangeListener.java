/*
 * Keeps the cases screen's next button in step with the pager: each time the scroll state changes
 * it reads the current item and disables the button only at index 9.
 */
package com.jalrovo.toa;

final class CasesPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener  {
	final ShowCases cases;
	CasesPageChangeListener(ShowCases showcases)
	{
		cases = showcases;
	}
	
	@Override
	public final void onPageScrollStateChanged(int state) {
		// Checked on every state change, including the final idle one, so the button matches the
		// page a swipe settles on.
		if (cases.pager.getCurrentItem() == 9) {
			cases.nextButton.setEnabled(false);
		} else {
			cases.nextButton.setEnabled(true);
		}
		
	}
	@Override
	public final void onPageSelected(int arg0) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

}
