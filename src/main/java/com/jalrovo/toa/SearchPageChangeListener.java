/*
 * Page listener for the showSearchPnotes pager. It reacts only to page selection, printing the
 * newly selected index when SplashScreen.debugEnabled is set; scrolling callbacks do nothing.
 */
package com.jalrovo.toa;

final class SearchPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final showSearchPnotes search;

    SearchPageChangeListener(showSearchPnotes search2) {
        this.search = search2;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int arg0) {
        if (SplashScreen.debugEnabled) {
            System.out.println("ARGUMENT" + arg0);
        }
    }
}
