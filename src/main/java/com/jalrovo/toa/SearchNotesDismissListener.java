/*
 * Drops managed dialog 100 from the activity whenever its dialog is dismissed. Android then
 * recreates it through onCreateDialog on the next showDialog instead of showing the cached
 * instance.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class SearchNotesDismissListener
  implements android.content.DialogInterface.OnDismissListener
{

    SearchNotesDismissListener(Search_PatientNotes search_patientnotes)
    {
        notes = search_patientnotes;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface)
    {
        notes.removeDialog(100);
    }

    final Search_PatientNotes notes;
}
