package com.jalrovo.toa;

final class SlidingMenuClosedListener implements com.jeremyfeinstein.slidingmenu.lib.o{

		final ShowRemedy owner;

		SlidingMenuClosedListener(ShowRemedy showRemedy) {
			owner = showRemedy;
		}

		

		@Override
		public void a()
		{
			if(SplashScreen.debugEnabled)
				System.out.println("closed");
			// Sets touch mode 1 when closed, undoing the 2 set on open.
			owner.getSlidingMenu().setTouchModeAbove(1);
		}
	}
