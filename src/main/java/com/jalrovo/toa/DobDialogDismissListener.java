/*
 * On dismissal, removes managed dialog 100 from AddPatient so that the next showDialog(100) builds
 * a fresh dialog instead of reusing the old one.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class DobDialogDismissListener implements DialogInterface.OnDismissListener {
    final AddPatient patient;

    DobDialogDismissListener(AddPatient patient2) {
        this.patient = patient2;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.patient.removeDialog(100);
    }
}
