/*
 * Connects the score-categories displayer's selection event to a ProfileScreenPresenter, so the
 * displayer depends only on its own handler interface.
 */
package com.zennevel.mydriveapp.profile;

import com.zennevel.mydriveapp.profile.scorecategories.ScoreCategoriesDisplayer;
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategory;
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategoryRange;

/**
 * Forwards category selections to presenter.openCategoryDetail. The private constructor leaves
 * create as the only entry point.
 */
final class ScoreCategoryListenerBridge implements ScoreCategoriesDisplayer.OnCategorySelectedEventHandler {
  /**
   * Set once by the constructor; every selection is sent to this presenter.
   */
  private final ProfileScreenPresenter presenter;

  private ScoreCategoryListenerBridge(ProfileScreenPresenter presenter) {
    this.presenter = presenter;
  }

  static ScoreCategoriesDisplayer.OnCategorySelectedEventHandler create(ProfileScreenPresenter presenter) {
    return new ScoreCategoryListenerBridge(presenter);
  }

  @Override
  public void onCategorySelected(ScoreCategory category, ScoreCategoryRange range) {
    // Both arguments reach the presenter exactly as received; nothing here checks them for null.
    presenter.openCategoryDetail(category, range);
  }
}
