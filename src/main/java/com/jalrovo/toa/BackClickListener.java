/*
 * Click handler that routes any click on its view into the manual screen's own back handling, the
 * same path as pressing the back key.
 */
package com.jalrovo.toa;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final UserManual_menu manual;

    BackClickListener(UserManual_menu manual) {
        this.manual = manual;
    }

    @Override
    public final void onClick(View v) {
        this.manual.onBackPressed();
    }
}
