/*
 * Opens the tapped personal note in ShowPersonalNote, passing the row only through the static
 * lastPosition, not through the intent.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PersonalNotesKeyClickListener implements AdapterView.OnItemClickListener {
    final PersonalNotesActivity activity;

    PersonalNotesKeyClickListener(PersonalNotesActivity personalNotesActivity) {
        this.activity = personalNotesActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (SplashScreen.debugEnabled) {
            // noteIds is read only for this debug line, so position must be within noteIds
            // whenever debugging is on.
            System.out.println("My Keys is pressed " + PersonalNotesActivity.noteIds[position]);
        }
        PersonalNotesActivity.lastPosition = position;
        Intent intent = new Intent(this.activity, ShowPersonalNote.class);
        this.activity.startActivity(intent);
    }
}
