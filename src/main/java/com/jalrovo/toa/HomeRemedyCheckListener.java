/*
 * Passes checkbox changes into the adapter's shared selection set. Set semantics make a repeat
 * check or an uncheck of an absent id do nothing. A tag that is not a Long throws
 * ClassCastException.
 */
package com.jalrovo.toa;

import android.widget.CompoundButton;

/**
 * Keeps the owner's selectedIds in step with a checkbox. A check adds the tag id and an uncheck
 * removes it; the tag must be a Long.
 */
final class HomeRemedyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HomeRemedyTreeAdapter owner;

    HomeRemedyCheckListener(HomeRemedyTreeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton check, boolean state) {
        Long id = (Long) check.getTag();
        // owner.selectedIds is read at each callback, so the set the adapter holds at click time
        // is the one changed.
        if (state) owner.selectedIds.add(id);
        else owner.selectedIds.remove(id);
    }
}
