package com.zennevel.mydriveapp.profile;

import com.zennevel.mydriveapp.dialog.Dismissible;
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategory;
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategoryRange;

/**
 * Both requestData and getData return a Dismissible, so callers get a handle from either path.
 */
interface ProfileScreenPresenter {
    Dismissible requestData(String units, String drivingMode);

    void refresh();

    void bindCategory(ScoreCategory category, ScoreCategoryRange range);

    void showMessage(String message);

    Dismissible getData();

    void onPause();

    void onResume();

    void onStop();
}
