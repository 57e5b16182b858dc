package com.jalrovo.toa;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MenuTouchModeListener implements SlidingMenu.OnOpenedListener {

    final TheoryOfAcutes acutes;

    MenuTouchModeListener(TheoryOfAcutes acutes)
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
