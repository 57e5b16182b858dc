/*
 * When the note editor's dialog closes, removes dialog 100, so the next showDialog(100) builds a
 * fresh dialog instead of reusing the old one.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class ModifyNoteDismissHandler implements DialogInterface.OnDismissListener {
    final ModifyPatientNote activity;

    ModifyNoteDismissHandler(ModifyPatientNote modifyPatientNote) {
        this.activity = modifyPatientNote;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.removeDialog(100);
    }
}
