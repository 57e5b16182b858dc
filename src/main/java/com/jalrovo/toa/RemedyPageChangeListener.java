package com.jalrovo.toa;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import android.widget.TextView;

final class RemedyPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final ShowFavRemedy remedy;
	private final TextView counterView;
	RemedyPageChangeListener(ShowFavRemedy showfavremedy, TextView favListCounterView)
	{
		remedy = showfavremedy;
		counterView = favListCounterView;
		
	}
	
	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels)  {
		//Do nothing
	}
	@Override
	public final void onPageScrollStateChanged(int state)  {
		//Do nothing
	}
	@Override
	public final void onPageSelected(int position) {
		if (SplashScreen.debugEnabled) {
			System.out.println("size ::" + remedy.favourites.size());
		}
		if (SplashScreen.debugEnabled) {
			System.out.println("position::" + (position + 1));
		}
		// The counter is 1-based, so position 0 with five favourites reads "1 of 5 Remedies".
		counterView.setText((position+1) + " of "
				+ remedy.favourites.size() + " Remedies");


		// The first page lets a swipe open the left menu, the last page the right menu (full-screen
		// touch). Every other page turns the menu's touch off.
		if (position == 0) {
			remedy.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		} else if (position == remedy.favourites.size() - 1) {
			remedy.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		} else {
			remedy.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		}
		
	}

}
