package com.jalrovo.treeview;

/**
 * The tree state a screen keeps (and saves with its instance state).
 */
public interface TreeState<T> extends TreeStateManager<T> {
}
