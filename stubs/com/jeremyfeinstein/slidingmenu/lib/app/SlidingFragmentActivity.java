// Stand-in for the SlidingMenu library's sliding activity base for ActionBarSherlock, which no
// registry serves. Only the members the app calls: its constructor does no work; onCreate creates
// the activity's own SlidingMenu, onPostCreate attaches it to the window; setBehindContentView sets
// the menu's view; getSlidingMenu() returns the menu; showContent() closes it.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends SherlockFragmentActivity {

	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Attaches even when setBehindContentView was never called, where the library throws an
		// IllegalStateException.
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
	}

	public void setBehindContentView(View view) {
		slidingMenu.setMenu(view);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void showContent() {
		slidingMenu.closeMenu();
	}
}
