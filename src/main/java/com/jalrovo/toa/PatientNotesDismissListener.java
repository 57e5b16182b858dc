/*
 * When its dialog is dismissed, removes managed dialog 100 from the activity. The next showDialog
 * call for that id then builds the dialog again instead of reusing the cached one.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class PatientNotesDismissListener
  implements android.content.DialogInterface.OnDismissListener
{

    PatientNotesDismissListener(Search_PatientNotes search_patientnotes)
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
