/*
 * Hands the tapped patient's registration number to ShowPatientData through the static
 * PatientDetailsList.currentRegNo, then starts that activity.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens ShowPatientData for the tapped row; regNos must follow the list's row order.
 */
final class PatientNoteClickListener
  implements android.widget.AdapterView.OnItemClickListener
{

    PatientNoteClickListener(Search_PatientNotes search_patientnotes)
    {
        notes = search_patientnotes;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if(SplashScreen.debugEnabled)
        {
            System.out.println("My Keys is pressed " + notes.regNos[i]);
        }
        // The row position indexes regNos directly, so tapping the third row uses regNos[2]. An
        // array shorter than the list throws ArrayIndexOutOfBoundsException.
        PatientDetailsList.currentRegNo = notes.regNos[i];
        Intent intent = new Intent(notes, com.jalrovo.toa.ShowPatientData.class);
        notes.startActivity(intent);
    }

    final Search_PatientNotes notes;
}
