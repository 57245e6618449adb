/*
 * Holds one profile together with the tree nodes built for it. InformationSections.load creates
 * one for each profile emission, and InformationItemsFactory reads both parts. The list is kept as
 * passed, not copied.
 */
package com.zennevel.mydriveapp.information;

import com.zennevel.mydriveapp.mydriveclasses.TreeNode;
import com.zennevel.mydriveapp.userprofile.UserProfile2;

import java.util.List;

/**
 * Encapsulates the profile and generated items for the information screen.
 */

class InformationSection {

    private final UserProfile2 profile;
    private final List<TreeNode> items;

    InformationSection(UserProfile2 profile, List<TreeNode> items) {
        this.profile = profile;
        this.items = items;
    }

    List<TreeNode> getItems() {
        return items;
    }

    UserProfile2 getProfile() {
        return profile;
    }
}
