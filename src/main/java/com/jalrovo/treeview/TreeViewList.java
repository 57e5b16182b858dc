/*
 * Wires a ListView so that its item clicks reach the tree adapter, and passes the collapsible
 * setting on to that adapter.
 */
package com.jalrovo.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A list showing a tree through a TreeAdapter: a tapped row goes to the adapter's click method,
 * with the row's tag (its node id).
 */
public class TreeViewList extends ListView {
    public TreeViewList(final Context context) {
        this(context, null);
    }

    public TreeViewList(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public TreeViewList(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // The adapter must be a TreeAdapter or the cast throws. The node id comes from the tag
        // getView set, not from the position.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                    final long id) {
                ((TreeAdapter<?>) getAdapter()).handleItemClick(view, view.getTag());
            }
        });
    }

    /**
     * Does nothing until a TreeAdapter is set, so call it after setAdapter.
     */
    public void setCollapsible(final boolean collapsible) {
        if (getAdapter() instanceof TreeAdapter) {
            ((TreeAdapter<?>) getAdapter()).setCollapsible(collapsible);
        }
    }
}
