/*
 * Fluent builder for TreeNode; each with method sets one field and returns this builder. build
 * passes the current values to the TreeNode constructor.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for class TreeNode.
 */
public class TreeNodeBuilder {
    private String label;
    private String key;
    private boolean      expanded;
    private int          depth;
    private int position;
    private List<TreeNode> children;

    /*
     * Constructor for building a tree node
     */
    public TreeNodeBuilder() {
        // Defaults are an empty child list and collapsed; label and key start as null and depth
        // and position as 0.
        this.children    = new ArrayList<TreeNode>();
        this.expanded    = false;
    }

    public TreeNodeBuilder withLabel(final String label) {
        this.label = label;
        return this;
    }

    public TreeNodeBuilder withKey(final String key) {
        this.key = key;
        return this;
    }

    public TreeNodeBuilder withExpanded(final boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public TreeNodeBuilder withDepth(final int depth) {
        this.depth = depth;
        return this;
    }

    public TreeNodeBuilder withPosition(final int position) {
        this.position = position;
        return this;
    }

    /**
     * Replaces the default list, and null is accepted as given.
     */
    public TreeNodeBuilder withChildren(final List<TreeNode> children) {
        this.children = children;
        return this;
    }

    /**
     * Nodes built from the same builder share one children list.
     */
    public TreeNode build() {
        return new TreeNode(label, key, expanded, depth, position, children);
    }
}
