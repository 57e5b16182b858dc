/*
 * Turns a date picked in the dialog into a day/month/year string. It then opens
 * Search_activity_notes for a result, passing that string as the "query" extra.
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;

final class SearchDateSetListener
  implements android.app.DatePickerDialog.OnDateSetListener
{

    SearchDateSetListener(Search_PatientNotes search_patientnotes)
    {
        notes = search_patientnotes;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int year, int month, int day)
    {
        // Date text as day/month/year; the picker's month is zero-based
        String query = (new StringBuilder(String.valueOf(day))).append("/").append(month + 1).append("/").append(year).toString();
        Intent intent;
        if(SplashScreen.debugEnabled)
        {
            System.out.println("DAtye is sate DAye" + day + "/" + (month + 1) + "/" + year);
        }
        intent = new Intent(notes, com.jalrovo.toa.Search_activity_notes.class);
        intent.putExtra("query", query);
        // The parts are not zero-padded, so day 5 of picker month 0 starts the query with "5/1/".
        // Request code 0 is what onActivityResult receives back.
        notes.startActivityForResult(intent, 0);
    }

    final Search_PatientNotes notes;
}
