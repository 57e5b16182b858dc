/*
 * Plain holder for the title, subtitle and detail views of one NotesAdapter row. The byte argument
 * is ignored and only forwards to the private constructor.
 */
package com.jalrovo.toa;

import android.widget.TextView;

final class ListRowHolder {
    final NotesAdapter owner;
    TextView detailView;
    TextView subtitleView;
    TextView titleView;

    private ListRowHolder(NotesAdapter notesAdapter) {
        this.owner = notesAdapter;
    }

    ListRowHolder(NotesAdapter notesAdapter, byte b) {
        this(notesAdapter);
    }
}
