/*
 * Runs when the favourites screen's sliding menu closes, setting touch handling above the menu
 * back to full screen.
 */
package com.jalrovo.toa;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MenuCloseListener implements SlidingMenu.OnClosedListener {
	final ShowFavRemedy remedy;
	MenuCloseListener(ShowFavRemedy showfavremedy)
	{
		remedy = showfavremedy;
	}
	
	@Override
	public final void onClosed() {
		if (SplashScreen.debugEnabled) {
			System.out.println("closed");
		}
		// Restores full-screen touch, undoing the none set by MenuOpenListener.
		remedy.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
	}
}
