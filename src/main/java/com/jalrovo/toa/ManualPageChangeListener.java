/*
 * Keeps the user manual's next button in step with its pager. On every scroll-state change it
 * checks the current page and enables or disables the button; the last-page check uses index 2
 * directly, so that number must change if pages are added.
 */
package com.jalrovo.toa;

final class ManualPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final UserManual_menu manual;

    ManualPageChangeListener(UserManual_menu manual) {
        this.manual = manual;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The "next" button is disabled on the last manual page
        if (this.manual.pager.getCurrentItem() == 2) {
            this.manual.nextButton.setEnabled(false);
        } else {
            this.manual.nextButton.setEnabled(true);
        }
    }

    @Override
    public final void onPageSelected(int arg0) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }
}
