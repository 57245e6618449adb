/*
 * Records one tag id; TagListRegistry persists each into a preferences-backed set.
 */
package com.zennevel.mydriveapp.bluetooth;

public interface TagRegistry {

    void addTag(String tagId);
}
