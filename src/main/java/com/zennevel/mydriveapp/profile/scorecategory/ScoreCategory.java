package com.zennevel.mydriveapp.profile.scorecategory;

/**
 * The score categories shown on the profile screen; passed as an intent extra to the detail screen.
 */
public enum ScoreCategory {
    PACE,
    SMOOTHNESS
}
