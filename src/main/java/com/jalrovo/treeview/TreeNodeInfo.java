/*
 * A snapshot of one node, built fresh by TreeModel.getNodeInfo on each call, so it does not follow
 * later changes.
 */
package com.jalrovo.treeview;

/**
 * What the adapters and the context menus read about one node: its id, its level, whether it has
 * children and whether they are shown.
 */
public class TreeNodeInfo<T> {
    public final T id;
    public final int level;
    public final boolean withChildren;
    /**
     * False for a leaf; in TreeModel it is true when the first child is shown.
     */
    public final boolean expanded;

    TreeNodeInfo(final T id, final int level, final boolean withChildren, final boolean expanded) {
        this.id = id;
        this.level = level;
        this.withChildren = withChildren;
        this.expanded = expanded;
    }

    @Override
    public String toString() {
        return "TreeNodeInfo [id=" + id + ", level=" + level + ", withChildren=" + withChildren
                + ", expanded=" + expanded + "]";
    }
}
