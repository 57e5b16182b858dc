/*
 * Supplies one read-only page per personal note to a ViewPager, filling each page from the title,
 * note and date arrays at that position. The page count comes from pageIds, so the other three
 * arrays must be at least as long and kept in the same order. instantiateItem inflates, fills and
 * adds each page to the pager; destroyItem removes it again. The inflated view itself serves as
 * the page's key object.
 */
package com.jalrovo.toa;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PersonalNotesPagerAdapter extends android.support.v4.view.PagerAdapter {
    Context context;
    String[] dates;
    /**
     * These fields are overwritten for every page built, so they point at the most recently
     * instantiated page, which is not necessarily the visible one, since ViewPager builds
     * neighbouring pages ahead of time.
     */
    TextView dateField;
    LayoutInflater inflater;
    EditText noteField;
    String[] notes;
    int[] pageIds;
    EditText titleField;
    String[] titles;

    public PersonalNotesPagerAdapter(Context context2, int[] pageIds2, String[] titles2, String[] notes2, String[] dates2) {
        this.context = context2;
        this.pageIds = pageIds2;
        this.titles = titles2;
        this.notes = notes2;
        this.dates = dates2;
    }

    @Override
    public final int getCount() {
        return this.pageIds.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == ((LinearLayout) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = this.inflater.inflate(R.layout.viewpager_personalnote, container, false);
        itemView.setContentDescription("abc");
        this.titleField = (EditText) itemView.findViewById(R.id.SpersonalNoteTitle);
        this.noteField = (EditText) itemView.findViewById(R.id.SpersonalNote);
        this.dateField = (TextView) itemView.findViewById(R.id.SpersonalDate);
        this.titleField.setText(this.titles[position]);
        this.noteField.setText(this.notes[position]);
        this.dateField.setText(this.dates[position]);
        // The title and note inputs are disabled, so the pages only display saved notes and cannot
        // edit them.
        Boolean thisCellEnable = Boolean.valueOf(false);
        this.titleField.setEnabled(thisCellEnable.booleanValue());
        this.noteField.setEnabled(thisCellEnable.booleanValue());
        this.titleField.setEnabled(thisCellEnable.booleanValue());
        ((ViewPager) container).addView(itemView);
        return itemView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }
}
