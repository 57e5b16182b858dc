package com.jalrovo.toa;

final class MenuCloseListener implements com.jeremyfeinstein.slidingmenu.lib.o {
	final ShowFavRemedy remedy;
	MenuCloseListener(ShowFavRemedy showfavremedy)
	{
		remedy = showfavremedy;
	}
	
	@Override
	public final void a() {
		if (SplashScreen.debugEnabled) {
			System.out.println("closed");
		}
		// Restores touch mode 1, undoing the 2 set by MenuOpenListener.
		remedy.e().setTouchModeAbove(1);
		
	}
}
