package com.jalrovo.toa;

final class MenuTouchModeListener implements com.jeremyfeinstein.slidingmenu.lib.q {

    final TheoryOfAcutes acutes;

    MenuTouchModeListener(TheoryOfAcutes acutes)
    {
        this.acutes = acutes;
    }

    /**
     * Runs on every callback, so it overwrites any touch mode set elsewhere.
     */
    @Override
    public final void a()
    {
        acutes.e().setTouchModeAbove(2);
    }
}
