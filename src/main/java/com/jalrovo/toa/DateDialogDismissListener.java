/*
 * When the date dialog is dismissed, removes dialog id 100 from AddPatient, so the next
 * showDialog(100) creates it anew.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class DateDialogDismissListener implements DialogInterface.OnDismissListener {
    final AddPatient patient;

    DateDialogDismissListener(AddPatient patient2) {
        this.patient = patient2;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.patient.removeDialog(100);
    }
}
