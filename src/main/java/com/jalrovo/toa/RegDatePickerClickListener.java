/*
 * Records the clicked view's id as pickerTargetId and opens dialog 100. DatePickerListener later
 * writes the chosen date into that view.
 */
package com.jalrovo.toa;

import android.view.View;

final class RegDatePickerClickListener implements View.OnClickListener {
    final AddPatient patient;

    RegDatePickerClickListener(AddPatient patient2) {
        this.patient = patient2;
    }

    @Override
    public final void onClick(View v) {
        this.patient.pickerTargetId = v.getId();
        this.patient.showDialog(100);
    }
}
