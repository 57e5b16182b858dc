/*
 * Works in pairs with RemedyTreeMenuOpenedListener. When the sliding menu closes, full-screen
 * touch mode is restored on the above view, so a swipe anywhere can open the menu again.
 */
package com.jalrovo.toa;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class RemedyTreeMenuClosedListener implements SlidingMenu.OnClosedListener {
    private final TheoryOfAcutes acutes;

    RemedyTreeMenuClosedListener(final TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClosed() {
        // Reads the menu from the activity at each call rather than caching it.
        acutes.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
    }
}
