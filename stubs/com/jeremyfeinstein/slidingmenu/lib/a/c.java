// Stand-in for the SlidingMenu library's sliding activity base for ActionBarSherlock (obfuscated
// as "a.c"), which no registry serves under this name. Only the members the app calls: its
// constructor does no work; onCreate creates the activity's own SlidingMenu, onPostCreate attaches
// it to the window; setBehindContentView sets the menu's view; getSlidingMenu() and e() return
// the menu; f() closes it.
package com.jeremyfeinstein.slidingmenu.lib.a;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class c extends SherlockFragmentActivity {

	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
	}

	public void setBehindContentView(View view) {
		slidingMenu.setMenu(view);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public SlidingMenu e() {
		return slidingMenu;
	}

	public void f() {
		slidingMenu.closeMenu();
	}
}
