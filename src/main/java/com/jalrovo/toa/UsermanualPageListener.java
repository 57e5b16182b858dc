/*
 * Keeps the user-manual next button in step with the pager. On every scroll-state change it
 * disables the button when the current page is index 2 and enables it otherwise.
 */
package com.jalrovo.toa;

final class UsermanualPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener{

		final ShowUsermanual owner;

		UsermanualPageListener(ShowUsermanual owner) {
			this.owner = owner;
		}


		@Override
		public void onPageScrollStateChanged(int state) 
		{
			if(owner.pager.getCurrentItem()==2)
			{
				owner.nextButton.setEnabled(false);
			}
			else
			{
				owner.nextButton.setEnabled(true);
			}
		}

		@Override
		public void onPageSelected(int arg0)
		{
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
	}
