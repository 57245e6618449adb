/*
 * Tree node for an expandable list that holds a label, a key, a depth, a position and its child
 * nodes. Label, key, position and children are fixed at construction, while expanded and depth can
 * change through setters.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import java.util.List;

/**
 * A node of a tree with a label, a key and child nodes.
 */
public class TreeNode implements com.bignerdranch.expandablerecyclerview.Model.ParentListItem {
    private final String label;
    private final String key;
    private boolean      expanded;
    private int          depth;
    private final int position;
    /**
     * Stored as the list reference that was passed in, so later changes to that list show up in
     * the node.
     */
    private final List<TreeNode> children;

    /*
     * Constructor for building a tree node
     */
    public TreeNode(String label, String key, boolean expanded, int depth, int position,
                    List<TreeNode> children) {
        this.label       = label;
        this.key         = key;
        this.expanded    = expanded;
        this.depth       = depth;
        this.position    = position;
        this.children    = children;
    }

    /**
     * Always returns false, whatever the expanded field holds; isExpanded reads that field.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    @Override
    public List<?> getChildItemList() {
        // Returns the same list as getChildren.
        return children;
    }

    public String getLabel() {
        return this.label;
    }

    public String getKey() {
        return this.key;
    }

    public int getDepth() {
        return this.depth;
    }

    public int getPosition() {
        return this.position;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public List<TreeNode> getChildren() {
        return this.children;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }
}
