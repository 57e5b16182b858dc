package com.jalrovo.toa;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final UserManual_menu manual;

    BackClickListener(UserManual_menu manual2) {
        this.manual = manual2;
    }

    @Override
    public final void onClick(View v) {
        this.manual.onBackPressed();
    }
}
