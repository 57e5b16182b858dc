/*
 * Renames the four TreeAdapter hooks. Each final override forwards to a method a subclass writes,
 * so rows, row reuse, backgrounds and taps are supplied under new names while TreeAdapter still
 * drives getView and clicks. Subclasses must write createNodeView and getChildView; the drawable
 * and click methods have defaults.
 */
package com.jalrovo.treeview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A TreeAdapter whose rows and clicks are given under the names createNodeView, getChildView,
 * createNodeDrawable and onNodeClick.
 */
public abstract class BaseTreeAdapter<T> extends TreeAdapter<T> {

    public BaseTreeAdapter(final Activity activity, final TreeStateManager<T> treeStateManager,
            final int numberOfLevels) {
        super(activity, treeStateManager, numberOfLevels);
    }

    public abstract View createNodeView(TreeNodeInfo<T> nodeInfo);

    public abstract View getChildView(View convertView, TreeNodeInfo<T> nodeInfo);

    public Drawable createNodeDrawable(final TreeNodeInfo<T> nodeInfo) {
        return null;
    }

    /** Toggles the node. */
    public void onNodeClick(final View view, final Object id) {
        // Calls TreeAdapter's toggle directly, because going through this.handleItemClick would
        // come straight back here and recurse without end.
        super.handleItemClick(view, id);
    }

    @Override
    public final View getNewChildView(final TreeNodeInfo<T> nodeInfo) {
        return createNodeView(nodeInfo);
    }

    @Override
    public final View updateView(final View view, final TreeNodeInfo<T> nodeInfo) {
        return getChildView(view, nodeInfo);
    }

    @Override
    public final Drawable getBackgroundDrawable(final TreeNodeInfo<T> nodeInfo) {
        return createNodeDrawable(nodeInfo);
    }

    @Override
    public final void handleItemClick(final View view, final Object id) {
        onNodeClick(view, id);
    }
}
