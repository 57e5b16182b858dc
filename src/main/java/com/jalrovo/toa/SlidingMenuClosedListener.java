package com.jalrovo.toa;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class SlidingMenuClosedListener implements SlidingMenu.OnClosedListener{

		final ShowRemedy owner;

		SlidingMenuClosedListener(ShowRemedy showRemedy) {
			owner = showRemedy;
		}

		

		@Override
		public void onClosed()
		{
			if(SplashScreen.debugEnabled)
				System.out.println("closed");
			// Sets full-screen touch when closed, undoing the none set on open.
			owner.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		}
	}
