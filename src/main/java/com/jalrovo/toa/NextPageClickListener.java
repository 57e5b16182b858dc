/*
 * Moves the manual's pager forward one page per click. On the last page the button itself is
 * disabled by ManualPageChangeListener.
 */
package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.view.View;

final class NextPageClickListener implements View.OnClickListener {
    final UserManual_menu manual;

    NextPageClickListener(UserManual_menu manual) {
        this.manual = manual;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public final void onClick(View v) {
        this.manual.pager.setCurrentItem(this.manual.pager.getCurrentItem() + 1);
    }
}
