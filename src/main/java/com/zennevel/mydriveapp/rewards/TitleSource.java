/*
 * Supplies a screen title string, which RewardsFragment reads through getTitle.
 */
package com.zennevel.mydriveapp.rewards;

public interface TitleSource {

    String getTitle();
}
