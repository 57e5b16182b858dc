/*
 * Works in pairs with RemedyTreeMenuClosedListener. While the menu is open, touch mode on the
 * above view is set to none, and the closed listener sets full-screen mode back.
 */
package com.jalrovo.toa;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class RemedyTreeMenuOpenedListener implements SlidingMenu.OnOpenedListener {

    final TheoryOfAcutes acutes;

    RemedyTreeMenuOpenedListener(TheoryOfAcutes acutes)
    {
        this.acutes = acutes;
    }

    /**
     * Runs on every callback, so it overwrites any touch mode set elsewhere.
     */
    @Override
    public final void onOpened()
    {
        acutes.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
    }
}
