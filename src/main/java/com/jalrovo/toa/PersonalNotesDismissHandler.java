/*
 * When the personal-notes dialog closes, removes dialog 100 so it is created again the next time
 * showDialog(100) is called.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class PersonalNotesDismissHandler implements DialogInterface.OnDismissListener {
    final PersonalNotesActivity activity;

    PersonalNotesDismissHandler(PersonalNotesActivity personalNotesActivity) {
        this.activity = personalNotesActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.removeDialog(100);
    }
}
