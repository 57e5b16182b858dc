/*
 * Keeps a tree of nodes under a hidden root at level -1, with a map from id to node for lookup and
 * a visible flag on each node. Expand and collapse only flip flags. getVisibleList walks the tree
 * in order and stops descending at any hidden node, so a hidden node hides its whole subtree
 * whatever its descendants' flags say. Every mutating call ends in changed(), which notifies the
 * registered observers.
 */
package com.jalrovo.treeview;

import android.database.DataSetObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tree state kept in memory. A node is shown when it and all nodes above it are marked visible;
 * nodes are visible when added.
 */
public class TreeModel<T> implements TreeState<T> {
    private static final long serialVersionUID = 1L;

    private static class Node<T> implements Serializable {
        private static final long serialVersionUID = 1L;
        final T id;
        final int level;
        final List<Node<T>> children = new ArrayList<Node<T>>();
        boolean visible = true;

        Node(final T id, final int level) {
            this.id = id;
            this.level = level;
        }
    }

    private final Node<T> root = new Node<T>(null, -1);
    private final Map<T, Node<T>> nodes = new HashMap<T, Node<T>>();
    // A list view's observer cannot be serialized, and a restored model has no list yet.
    private transient List<DataSetObserver> observers;

    /**
     * A null id means the root, which lets callers address the top level; any other id that was
     * never added throws.
     */
    private Node<T> find(final T id) {
        if (id == null) {
            return root;
        }
        final Node<T> node = nodes.get(id);
        if (node == null) {
            throw new IllegalArgumentException("No node " + id);
        }
        return node;
    }

    @Override
    public void addChild(final T parent, final T child) {
        final Node<T> parentNode = find(parent);
        final Node<T> node = new Node<T>(child, parentNode.level + 1);
        parentNode.children.add(node);
        // A repeated child id replaces the map entry, so later lookups reach the newest node while
        // the older one stays in its parent's list.
        nodes.put(child, node);
        changed();
    }

    @Override
    public TreeNodeInfo<T> getNodeInfo(final T id) {
        final Node<T> node = find(id);
        final boolean withChildren = !node.children.isEmpty();
        // Expanded is read from the first child only, since collapse and expand always set every
        // sibling together. A leaf reports not expanded.
        return new TreeNodeInfo<T>(id, node.level, withChildren, withChildren && node.children.get(0).visible);
    }

    @Override
    public int getLevel(final T id) {
        return find(id).level;
    }

    @Override
    public void collapseChildren(final T id) {
        final Node<T> node = find(id);
        // Hiding the root's own children would empty the list, so only what lies below each
        // top-level node is hidden.
        if (node == root) {
            for (final Node<T> top : root.children) {
                setVisible(top.children, false, true);
            }
        } else {
            setVisible(node.children, false, true);
        }
        changed();
    }

    @Override
    public void expandDirectChildren(final T id) {
        // Grandchildren keep their flags. After a collapse has hidden them, expanding A in A > B >
        // C shows [A, B], and B reports not expanded.
        setVisible(find(id).children, true, false);
        changed();
    }

    @Override
    public void expandEverythingBelow(final T id) {
        setVisible(find(id).children, true, true);
        changed();
    }

    private void setVisible(final List<Node<T>> list, final boolean visible, final boolean below) {
        for (final Node<T> node : list) {
            node.visible = visible;
            if (below) {
                setVisible(node.children, visible, true);
            }
        }
    }

    @Override
    public List<T> getVisibleList() {
        final List<T> visible = new ArrayList<T>();
        addVisible(root.children, visible);
        return visible;
    }

    private void addVisible(final List<Node<T>> list, final List<T> visible) {
        for (final Node<T> node : list) {
            if (node.visible) {
                visible.add(node.id);
                addVisible(node.children, visible);
            }
        }
    }

    @Override
    public int getVisibleCount() {
        // Builds the whole visible list on every call, so the cost grows with the size of the
        // tree.
        return getVisibleList().size();
    }

    @Override
    public void registerDataSetObserver(final DataSetObserver observer) {
        if (observers == null) {
            observers = new ArrayList<DataSetObserver>();
        }
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(final DataSetObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }

    private void changed() {
        if (observers != null) {
            // Iterates over a copy so an observer may unregister itself during onChanged without
            // breaking the loop.
            for (final DataSetObserver observer : new ArrayList<DataSetObserver>(observers)) {
                observer.onChanged();
            }
        }
    }

    @Override
    public String toString() {
        return "TreeModel " + nodes.size() + " nodes, shown " + getVisibleList();
    }
}
