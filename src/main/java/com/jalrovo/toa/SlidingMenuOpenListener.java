package com.jalrovo.toa;

import com.jeremyfeinstein.slidingmenu.lib.o;

final class SlidingMenuOpenListener implements o {
    private final TheoryOfAcutes acutes;

    SlidingMenuOpenListener(final TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void a() {
        // Reads the menu from the activity at each call rather than caching it.
        acutes.getSlidingMenu().setTouchModeAbove(1);
    }
}
