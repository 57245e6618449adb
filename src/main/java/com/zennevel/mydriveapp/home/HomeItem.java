/*
 * An immutable value for one home entry. It holds a numeric code, a label, a fragment source, an
 * enabled flag and a level, set once and read through getters.
 */
package com.zennevel.mydriveapp.home;

import com.zennevel.mydriveapp.mydriveclasses.FragmentProvider;

public class HomeItem {

    private final int code;
    private final String label;
    private final FragmentProvider source;
    private final boolean enabled;
    private final int level;

    /**
     * Package-private, so only the home package creates items. Nothing checks the arguments, so
     * nulls are stored as given.
     */
    HomeItem(final int code,
             final String label,
             final FragmentProvider source,
             final boolean enabled,
             final int level) {
        this.code = code;
        this.label = label;
        this.source = source;
        this.enabled = enabled;
        this.level = level;
    }


    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public FragmentProvider getSource() {
        return source;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }
}
