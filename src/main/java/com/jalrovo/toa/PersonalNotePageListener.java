/*
 * Page-change listener for the personal note pager. It only prints the selected page index, and
 * only when SplashScreen.debugEnabled is set.
 */
package com.jalrovo.toa;

final class PersonalNotePageListener implements android.support.v4.view.ViewPager.OnPageChangeListener{

		final ShowPersonalNote owner;

		PersonalNotePageListener(ShowPersonalNote showPersonalNote) {
			owner = showPersonalNote;
		}



		/**
		 * Only logs its argument when debugging; the other callbacks do nothing.
		 */
		@Override
		public void onPageSelected(int argument)
		{
			if(SplashScreen.debugEnabled)
				System.out.println("ARGUMENT"+argument);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			
			
		}

		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) {
		}

		
}
