package com.zennevel.mydriveapp.understandscore;

/**
 * Texts of the understand-score screen.
 */
interface UnderstandScoreLabels {

    String getScreenTitle();
    String getOldScoreLabel();
    String getNewScoreLabel();
    String getTripsRemovedLabel();
    String getDistanceRemovedLabel();
    String getTripsAddedLabel();
    String getDistanceAddedLabel();
    String getImpactOnScoreLabel();
    String getViewRemovedTripsLabel();
    String getViewAddedTripsLabel();
}
