/*
 * Titles of the milestone dialogs: the three distance milestones, the first score, and the first
 * score with and without discount.
 */
package com.zennevel.mydriveapp.milestones;

public interface MilestoneText {
    String getHundredKmTitle();
    String getTwoHundredKmTitle();
    String getThreeHundredKmTitle();
    String getFirstScoreTitle();
    String getFirstScoreWithoutDiscountTitle();
    String getFirstScoreWithDiscountTitle();
}
