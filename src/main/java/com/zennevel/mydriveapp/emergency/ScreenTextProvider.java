package com.zennevel.mydriveapp.emergency;

/**
 * Provides screen text for Emergency Screen View
 */
public interface ScreenTextProvider {

    /**
     * Returns screen title
     */
    String getScreenTitle();

    /**
     * Returns title header
     */
    String getTitleHeader();
}
