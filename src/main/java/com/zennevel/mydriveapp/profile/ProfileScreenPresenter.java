package com.zennevel.mydriveapp.profile;

import com.zennevel.mydriveapp.dialog.Dismissible;
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategory;
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategoryRange;

/**
 * Both showDialog and showScoreExplanation return a Dismissible, so callers get a handle from
 * either path.
 */
interface ProfileScreenPresenter {
    Dismissible showDialog(String title, String message);

    void showRecordScreen();

    void openCategoryDetail(ScoreCategory category, ScoreCategoryRange range);

    void openUrl(String url);

    Dismissible showScoreExplanation();

    void showTripsTop();

    void showTripsBottom();

    void showUnderstandScoreScreen();
}
