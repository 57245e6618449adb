package com.zennevel.mydriveapp.profile.scorecategory;

/**
 * The band a category score falls into; passed as an intent extra to the detail screen.
 */
public enum ScoreCategoryRange {
    BAD,
    AVERAGE,
    EXPERT
}
