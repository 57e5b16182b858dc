/*
 * Declares the tree model that the adapter, the list and the loader work against. Nodes are
 * addressed by id, with null standing for the level above the top nodes. Because it is
 * Serializable, every field an implementation saves must be serializable.
 */
package com.jalrovo.treeview;

import android.database.DataSetObserver;

import java.io.Serializable;
import java.util.List;

/**
 * The nodes of a tree and which of them are shown. Every change tells the registered observers,
 * so a list showing the tree redraws.
 */
public interface TreeStateManager<T> extends Serializable {

    /** Adds child as the last child of parent (null: a top-level node). */
    void addChild(T parent, T child);

    TreeNodeInfo<T> getNodeInfo(T id);

    int getLevel(T id);

    /** Hides everything below the node; null hides everything but the top-level nodes. */
    void collapseChildren(T id);

    /** Shows the node's children (null: the top-level nodes). */
    void expandDirectChildren(T id);

    /** Shows every node below the node (null: the whole tree). */
    void expandEverythingBelow(T id);

    /** The shown nodes, in tree order. */
    List<T> getVisibleList();

    int getVisibleCount();

    /**
     * TreeAdapter forwards its own observer registration here.
     */
    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
