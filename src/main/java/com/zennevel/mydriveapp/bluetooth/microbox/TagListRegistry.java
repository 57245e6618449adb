/*
 * Keeps a growing set of tag ids in preferences under tag_list.
 */
package com.zennevel.mydriveapp.bluetooth.microbox;

import android.content.Context;

import com.zennevel.mydriveapp.bluetooth.TagRegistry;
import com.zennevel.mydriveapp.utils.PreferencesHelper;

import java.util.HashSet;
import java.util.Set;

class TagListRegistry implements TagRegistry {

    private final Context context;

    TagListRegistry(Context context) {
        this.context = context;
    }

    @Override
    public void addTag(String tagId) {
        // Reads the stored set and copies it into a fresh HashSet before adding; an id already
        // present leaves the set unchanged, and the whole set is written back.
        Set<String> tags = new HashSet<>(PreferencesHelper.getStringSet(context, "tag_list", new HashSet<String>()));
        tags.add(tagId);
        PreferencesHelper.setStringSet(context, "tag_list", tags);
    }
}
