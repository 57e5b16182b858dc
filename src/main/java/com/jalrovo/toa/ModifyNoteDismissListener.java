/*
 * Removes dialog 100 from the note editor on dismissal, so each later showDialog(100) call creates
 * that dialog anew.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class ModifyNoteDismissListener implements DialogInterface.OnDismissListener {
    final ModifyPatientNote activity;

    ModifyNoteDismissListener(ModifyPatientNote modifyPatientNote) {
        this.activity = modifyPatientNote;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.removeDialog(100);
    }
}
