package com.zennevel.mydriveapp.userprofile;

/**
 * Read-only header state: whether it is expanded, and its title.
 */
public interface HeaderState {
    boolean isExpanded();

    String getTitle();
}
