package com.jalrovo.toa;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MenuOpenListener implements SlidingMenu.OnOpenedListener {
	final ShowFavRemedy remedy;
	MenuOpenListener(ShowFavRemedy showfavremedy)
	{
		remedy = showfavremedy;
	}
	
	@Override
	public final void onOpened() {
		if (SplashScreen.debugEnabled) {
			System.out.println("opened");
		}
		// No touch mode is used while open. MenuCloseListener sets it back to full screen.
		remedy.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		
	}
}
