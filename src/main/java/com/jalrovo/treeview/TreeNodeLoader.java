/*
 * Feeds TreeStateManager.addChild from a flat sequence of levels, keeping the path of last ids
 * from the top down to the current node.
 */
package com.jalrovo.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a tree from nodes given in tree order with their levels: a node one level deeper than
 * the last is its child, otherwise it follows the last node's ancestor at its own level.
 */
public class TreeNodeLoader {
    private final TreeStateManager<Long> manager;
    // The last node added at each level, from the top.
    private final List<Long> lastAtLevel = new ArrayList<Long>();

    public TreeNodeLoader(final TreeStateManager<Long> manager) {
        this.manager = manager;
    }

    public void sequentiallyAddNextNode(final long id, final int level) {
        // Levels 0, 1, 1, 0 for ids 1 to 4 give the parents null, 1, 1 and null. A level more than
        // one deeper than the path makes get fail.
        while (lastAtLevel.size() > level) {
            lastAtLevel.remove(lastAtLevel.size() - 1);
        }
        manager.addChild(level == 0 ? null : lastAtLevel.get(level - 1), Long.valueOf(id));
        lastAtLevel.add(Long.valueOf(id));
    }
}
