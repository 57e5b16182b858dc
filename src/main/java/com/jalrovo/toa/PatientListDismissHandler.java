/*
 * Removes the patient list's dialog 100 when it is dismissed, so showDialog(100) rebuilds that
 * dialog the next time it is called.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class PatientListDismissHandler implements DialogInterface.OnDismissListener {
    final PatientDetailsList activity;

    PatientListDismissHandler(PatientDetailsList patientDetailsList) {
        this.activity = patientDetailsList;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.removeDialog(100);
    }
}
