/*
 * Carries out the profile screen's navigation requests through the home activity. URLs and
 * category details start new activities, dialogs are shown with DialogUtils and registered in the
 * shared dialog registry, and the remaining targets are handed to the home navigator.
 */
package com.zennevel.mydriveapp.profile;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.zennevel.mydriveapp.dialog.Dismissible;
import com.zennevel.mydriveapp.dialog.DialogRegistry;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategory;
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategoryDetailActivity;
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategoryRange;
import com.zennevel.mydriveapp.utils.DialogUtils;

class ProfileNavigator2 implements ProfileScreenPresenter {

    private final HomeActivity homeActivity;
    private final DialogRegistry<Dialog> dialogHolder;
    private final HomeNavigator homeNavigator;

    ProfileNavigator2(HomeActivity activity,
            DialogRegistry<Dialog> dialogs) {
        this.homeActivity = activity;
        // The navigator is read once at construction, so the activity must already provide it.
        this.homeNavigator = activity.getNavigator();
        this.dialogHolder = dialogs;
    }

    @Override
    public void openUrl(String url) {
        // ACTION_VIEW lets the system pick a handler for the URL. If no app can handle it,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        homeActivity.startActivity(intent);
    }

    @Override
    public Dismissible showDialog(String title, String content) {
        Dialog dialog = DialogUtils.showDialog(
                homeActivity, title, content);
        // Registering returns a Dismissible for the caller. Being in the shared registry lets
        // dismissAll close it along with the other dialogs.
        return dialogHolder.register(dialog);
    }

    @Override
    public void showRecordScreen() {
        homeNavigator.showScreenFor(3);
    }

    @Override
    public Dismissible showScoreExplanation() {
        Dialog dialog = DialogUtils.showScoreExplanationDialog(homeActivity);
        return dialogHolder.register(dialog);
    }

    @Override
    public void openCategoryDetail(ScoreCategory category, ScoreCategoryRange range) {

        Intent intent = ScoreCategoryDetailActivity.createIntent(homeActivity,
                category, range);
        homeActivity.startActivity(intent);
    }

    @Override
    public void showTripsTop() {
        homeNavigator.showHomeTop();
    }

    @Override
    public void showTripsBottom() {
        homeNavigator.showHomeBottom();
    }

    @Override
    public void showUnderstandScoreScreen() {
        homeNavigator.showDefault();
    }
}
