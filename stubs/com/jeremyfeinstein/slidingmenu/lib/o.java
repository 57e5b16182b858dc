// Stand-in for the SlidingMenu library's SlidingMenu.OnClosedListener (obfuscated as "o"):
// a() is onClosed(), called by SlidingMenu after its menu has closed.
package com.jeremyfeinstein.slidingmenu.lib;

public interface o {
	void a();
}
