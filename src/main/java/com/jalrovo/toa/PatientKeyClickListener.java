/*
 * Opens the detail screen for the patient whose row was tapped.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PatientKeyClickListener implements AdapterView.OnItemClickListener {
    final PatientDetailsList activity;

    PatientKeyClickListener(PatientDetailsList patientDetailsList) {
        this.activity = patientDetailsList;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (SplashScreen.debugEnabled) {
            System.out.println("My Keys is pressed " + this.activity.regNos[position]);
        }
        // The registration number goes through a static field, not through the intent, and
        // position indexes regNos directly, so regNos must stay in the list's row order.
        PatientDetailsList.currentRegNo = this.activity.regNos[position];
        Intent intent = new Intent(this.activity, ShowPatientData.class);
        this.activity.startActivity(intent);
    }
}
