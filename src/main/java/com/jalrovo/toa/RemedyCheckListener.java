/*
 * Keeps the adapter's checkedIds in step with the remedy checkboxes.
 */
package com.jalrovo.toa;

import android.widget.CompoundButton;

final class RemedyCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ShowRemedyTreeAdapter adapter;

    RemedyCheckListener(ShowRemedyTreeAdapter remedytreeadapter) {
        adapter = remedytreeadapter;

    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Each button's tag must be a Long. Checking adds the tag and unchecking removes it.
        Long tag = (Long) compoundbutton.getTag();
        if (flag)
            adapter.checkedIds.add( tag);
        else
            adapter.checkedIds.remove(tag);
    }

}
