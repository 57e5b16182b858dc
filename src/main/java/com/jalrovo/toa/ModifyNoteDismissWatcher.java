/*
 * On dismissal it discards the note editor's dialog 100 so that it is built again the next time it
 * is shown.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class ModifyNoteDismissWatcher implements DialogInterface.OnDismissListener {
    final ModifyPatientNote activity;

    ModifyNoteDismissWatcher(ModifyPatientNote modifyPatientNote) {
        this.activity = modifyPatientNote;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.removeDialog(100);
    }
}
