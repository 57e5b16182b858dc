// Stand-in for the SlidingMenu library's SlidingMenu.OnOpenedListener (obfuscated as "q"):
// a() is onOpened(), called by SlidingMenu after its menu has opened.
package com.jeremyfeinstein.slidingmenu.lib;

public interface q {
	void a();
}
