/*
 * Connects a ProfileHistoryView understand-score listener to a ProfileScreenPresenter, keeping the
 * view unaware of the presenter.
 */
package com.zennevel.mydriveapp.profile;

/**
 * Maps onAction to presenter.showUnderstandScoreScreen; instances come only from create.
 */
final class ScoreTipBridge implements ProfileHistoryView.UnderstandScoreListener {
  /**
   * Set once at construction; each onAction call is passed to this presenter.
   */
  private final ProfileScreenPresenter presenter;

  private ScoreTipBridge(ProfileScreenPresenter presenter) {
    this.presenter = presenter;
  }

  static ProfileHistoryView.UnderstandScoreListener create(ProfileScreenPresenter presenter) {
    return new ScoreTipBridge(presenter);
  }

  @Override
  public void onAction() {
    presenter.showUnderstandScoreScreen();
  }
}
