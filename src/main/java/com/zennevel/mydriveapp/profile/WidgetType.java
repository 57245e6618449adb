package com.zennevel.mydriveapp.profile;

/**
 * The kinds of widget the widgets profile screen can show; the ordinal is the list's view type.
 */
public enum WidgetType {
    SCORE_SUMMARY
}
