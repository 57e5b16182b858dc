/*
 * Dialog button handler for showSearchPnotes that cancels its dialog, whichever button was
 * pressed.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class SearchCancelListener implements DialogInterface.OnClickListener {
    final showSearchPnotes search;

    SearchCancelListener(showSearchPnotes search2) {
        this.search = search2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
