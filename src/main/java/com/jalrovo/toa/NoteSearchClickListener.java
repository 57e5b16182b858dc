/*
 * Opens showSearchPnotes when a note search result is tapped.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class NoteSearchClickListener
  implements android.widget.AdapterView.OnItemClickListener
{

    NoteSearchClickListener(Search_activity_notes search_activity_notes)
    {
        activity = search_activity_notes;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The tapped position is passed through a static field rather than the Intent, so it must
        // be set before the activity starts.
        Search_activity_notes.selectedPosition = i;
        Intent intent = new Intent(activity, com.jalrovo.toa.showSearchPnotes.class);
        activity.startActivity(intent);
    }

    final Search_activity_notes activity;
}
