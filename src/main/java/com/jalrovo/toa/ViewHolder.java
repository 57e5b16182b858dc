/*
 * Caches three TextViews for one row together with their owning PatientNotesAdapter.
 */
package com.jalrovo.toa;

import android.widget.TextView;

final class ViewHolder {
    TextView nameView;
    TextView detailView;
    TextView valueView;
    final PatientNotesAdapter owner;

    private ViewHolder(PatientNotesAdapter adapter) {
        owner = adapter;
    }

}
