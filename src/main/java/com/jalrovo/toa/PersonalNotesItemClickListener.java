/*
 * Handles a choice in the personal-notes search-option dialog. It closes that dialog, stores the
 * chosen index statically, and then opens either dialog 100 or the text search.
 */
package com.jalrovo.toa;

import android.view.View;
import android.widget.AdapterView;

final class PersonalNotesItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalNotesActivity activity;

    PersonalNotesItemClickListener(PersonalNotesActivity personalNotesActivity) {
        this.activity = personalNotesActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.activity.searchDialog.cancel();
        PersonalNotesActivity.position = position;
        // Option 1 here, not option 2 as in the patient list, opens dialog 100 and skips the text
        // search.
        if (position == 1) {
            this.activity.dialogMode = view.getId();
            this.activity.showDialog(100);
            return;
        }
        if (SplashScreen.debugEnabled) {
            System.out.println("Position is " + position);
        }
        // The menu is rebuilt before the search box opens, so it reflects the stored position.
        this.activity.supportInvalidateOptionsMenu();
        this.activity.onSearchRequested();
    }
}
