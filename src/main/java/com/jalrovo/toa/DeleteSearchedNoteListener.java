/*
 * Deletes the note that showSearchPnotes has marked as selected when the dialog button is pressed.
 * Any exception is shown through CrashReporter, with the search screen as context.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class DeleteSearchedNoteListener implements DialogInterface.OnClickListener {
    final showSearchPnotes search;

    DeleteSearchedNoteListener(showSearchPnotes search2) {
        this.search = search2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            this.search.deleteNote(this.search.selectedNoteId);
        } catch (Exception e) {
            new CrashReporter(this.search, e).showCrashDialog();
        }
    }
}
