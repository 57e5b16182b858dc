/*
 * Feeds note entries to an Android list widget: count, item and id come straight from the backing
 * list, and getView fills one row layout per entry, caching the row's TextViews in a tag holder so
 * findViewById runs only when a row is first inflated.
 */
package com.jalrovo.toa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows bind NoteListEntry items; the raw list must hold only NoteListEntry, or the cast in getView
 * throws ClassCastException.
 */
public final class NotesAdapter extends BaseAdapter {
    Context context;
    List notes;

    public NotesAdapter(Context c, List n) {
        notes = n;
        context = c;
    }

    public int getCount() {
        return notes.size();
    }

    public Object getItem(int position) {
        return notes.get(position);
    }

    public long getItemId(int position) {
        // indexOf returns the first equal element's index, so with duplicates the id is the
        // earlier position: for [a, b, a], position 2 gives id 0.
        return notes.indexOf(getItem(position));
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ListRowHolder holder; {
            // A null convertView means no recycled row is available, so only then is the layout
            // inflated and its views looked up.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.personalnoteslist, null);
                holder = new ListRowHolder(this, (byte) 0);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.personalID);
                holder.titleView = (TextView) convertView.findViewById(R.id.personaltitle);
                holder.detailView = (TextView) convertView.findViewById(R.id.persoanldate);
                convertView.setTag(holder);
            } else holder = (ListRowHolder) convertView.getTag();
        }

        NoteListEntry entry = (NoteListEntry) getItem(position);
        // Shows the id followed by " ) ", so id 7 appears as "7 ) ".
        holder.subtitleView.setText(entry.id + " ) ");
        holder.titleView.setText(entry.name);
        holder.detailView.setText(entry.category);
        return convertView;
    }

}
