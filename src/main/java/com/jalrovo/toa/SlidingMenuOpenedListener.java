package com.jalrovo.toa;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class SlidingMenuOpenedListener implements SlidingMenu.OnOpenedListener {


		final ShowRemedy owner;

		SlidingMenuOpenedListener(ShowRemedy showRemedy) {
			owner = showRemedy;
		}

		
		@Override
		public void onOpened()
		{
			if(SplashScreen.debugEnabled)
			{
				System.out.println("opened");
			}
			// Sets no touch while open; the closed listener restores full-screen touch.
			owner.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		}
	}
