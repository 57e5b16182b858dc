package com.jalrovo.toa;

final class MenuOpenListener implements com.jeremyfeinstein.slidingmenu.lib.q {
	final ShowFavRemedy remedy;
	MenuOpenListener(ShowFavRemedy showfavremedy)
	{
		remedy = showfavremedy;
	}
	
	@Override
	public final void a() {
		if (SplashScreen.debugEnabled) {
			System.out.println("opened");
		}
		// Touch mode 2 is used while open. MenuCloseListener sets it back to 1.
		remedy.e().setTouchModeAbove(2);
		
	}
}
