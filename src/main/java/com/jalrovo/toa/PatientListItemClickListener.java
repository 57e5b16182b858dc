/*
 * Handles a choice in the patient list's search-option dialog. The chosen index is saved
 * statically and the option dialog is closed, then either dialog 100 or the text search opens.
 */
package com.jalrovo.toa;

import android.view.View;
import android.widget.AdapterView;

final class PatientListItemClickListener implements AdapterView.OnItemClickListener {
    final PatientDetailsList activity;

    PatientListItemClickListener(PatientDetailsList patientDetailsList) {
        this.activity = patientDetailsList;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        PatientDetailsList.selectedIndex = position;
        this.activity.searchDialog.cancel();
        // Option 2 opens dialog 100 and skips the text search completely.
        if (position == 2) {
            this.activity.pickerTarget = view.getId();
            this.activity.showDialog(100);
            return;
        }
        if (SplashScreen.debugEnabled) {
            System.out.println("Position is " + position);
        }
        // The options menu is rebuilt before the search box opens, so it reflects the stored
        // selectedIndex.
        this.activity.supportInvalidateOptionsMenu();
        this.activity.onSearchRequested();
    }
}
