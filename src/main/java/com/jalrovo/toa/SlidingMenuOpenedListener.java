package com.jalrovo.toa;

final class SlidingMenuOpenedListener implements com.jeremyfeinstein.slidingmenu.lib.q {


		final ShowRemedy owner;

		SlidingMenuOpenedListener(ShowRemedy showRemedy) {
			owner = showRemedy;
		}

		
		@Override
		public void a()
		{
			if(SplashScreen.debugEnabled)
			{
				System.out.println("opened");
			}
			// Sets touch mode 2 while open; the closed listener restores 1.
			owner.getSlidingMenu().setTouchModeAbove(2);
		}
	}
