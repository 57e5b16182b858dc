/*
 * Removes dialog 100 from AddPatient when it is dismissed, so the next open builds the dialog anew
 * rather than showing the previous instance.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class RegDialogDismissListener implements DialogInterface.OnDismissListener {
    final AddPatient patient;

    RegDialogDismissListener(AddPatient patient2) {
        this.patient = patient2;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.patient.removeDialog(100);
    }
}
