package com.zennevel.mydriveapp.profile.scorecategory;

import android.graphics.drawable.Drawable;

/**
 * What the detail screen shows for one category and range: its icon, title and details text.
 */
public class ScoreCategoryDetailViewModel {
    final Drawable icon;
    final String title;
    final String details;

    ScoreCategoryDetailViewModel(Drawable icon, String title, String details) {
        this.icon = icon;
        this.title = title;
        this.details = details;
    }
}
