/*
 * Adapts a TreeStateManager to a ListView. Position n is the nth id of the manager's visible list,
 * and subclass hooks build or reuse each row, which is then indented by node level. Taps toggle
 * expansion through the manager. Observers registered on the adapter go straight to the manager,
 * so every manager change makes the list redraw from the new visible list. The adapter holds no
 * node data of its own.
 */
package com.jalrovo.treeview;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows the visible nodes of a tree, one row each, indented by level. Each row's tag is its node
 * id. A tapped row (handed over by TreeViewList) toggles its node.
 */
public abstract class TreeAdapter<T> extends BaseAdapter {
    private static final int INDENT_DIP = 20;

    protected final TreeStateManager<T> treeStateManager;
    protected final Activity activity;
    private final int numberOfLevels;
    private boolean collapsible = true;

    public TreeAdapter(final Activity activity, final TreeStateManager<T> treeStateManager,
            final int numberOfLevels) {
        this.activity = activity;
        this.treeStateManager = treeStateManager;
        this.numberOfLevels = numberOfLevels;
    }

    /** A new row for the node. */
    public abstract View getNewChildView(TreeNodeInfo<T> nodeInfo);

    /** The given row, shown again for the node. */
    public abstract View updateView(View view, TreeNodeInfo<T> nodeInfo);

    /** The row background, or null to keep the row's own. */
    public Drawable getBackgroundDrawable(final TreeNodeInfo<T> nodeInfo) {
        return null;
    }

    /** Expands a collapsed node's children, or collapses an expanded node. */
    @SuppressWarnings("unchecked")
    public void handleItemClick(final View view, final Object id) {
        final TreeNodeInfo<T> info = treeStateManager.getNodeInfo((T) id);
        // A leaf does nothing, and with collapsible off an expanded node stays open. In TreeModel
        // an id it never added makes getNodeInfo throw IllegalArgumentException.
        if (info.withChildren) {
            if (!info.expanded) {
                treeStateManager.expandDirectChildren((T) id);
            } else if (collapsible) {
                treeStateManager.collapseChildren((T) id);
            }
        }
    }

    public void setCollapsible(final boolean collapsible) {
        this.collapsible = collapsible;
    }

    public T getTreeId(final int position) {
        return treeStateManager.getVisibleList().get(position);
    }

    @Override
    public int getCount() {
        return treeStateManager.getVisibleCount();
    }

    @Override
    public Object getItem(final int position) {
        return getTreeId(position);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getItemViewType(final int position) {
        // The level is the view type, so ListView only hands a row back to rows of the same level;
        // every level must lie between 0 and numberOfLevels - 1.
        return treeStateManager.getLevel(getTreeId(position));
    }

    @Override
    public int getViewTypeCount() {
        return numberOfLevels;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final TreeNodeInfo<T> info = treeStateManager.getNodeInfo(getTreeId(position));
        final View row = convertView == null ? getNewChildView(info) : updateView(convertView, info);
        // TreeViewList reads this tag back as the node id when the row is tapped.
        row.setTag(info.id);
        final Drawable background = getBackgroundDrawable(info);
        if (background != null) {
            row.setBackgroundDrawable(background);
        }
        // Level times 20 dip, converted to pixels: level 2 on a density 1.5 screen gives 2 * 20 *
        // 1.5 = 60 px. Only the left padding is replaced, so a reused row loses the indent of the
        // node it showed before.
        final int indent = (int) (info.level * INDENT_DIP * activity.getResources().getDisplayMetrics().density);
        row.setPadding(indent, row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        return row;
    }

    @Override
    public void registerDataSetObserver(final DataSetObserver observer) {
        treeStateManager.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(final DataSetObserver observer) {
        treeStateManager.unregisterDataSetObserver(observer);
    }
}
