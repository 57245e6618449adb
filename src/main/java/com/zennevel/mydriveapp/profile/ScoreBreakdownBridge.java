/*
 * Connects a ProfileScoreView's listener callback to a ProfileScreenPresenter, so the score view
 * needs no direct link to the presenter.
 */
package com.zennevel.mydriveapp.profile;

/**
 * Maps onAction to presenter.showScoreExplanation; instances come only from create.
 */
final class ScoreBreakdownBridge implements ProfileScoreView.ProfileScoreListener {
  /**
   * Set once at construction and used on every onAction call.
   */
  private final ProfileScreenPresenter presenter;

  private ScoreBreakdownBridge(ProfileScreenPresenter presenter) {
    this.presenter = presenter;
  }

  static ProfileScoreView.ProfileScoreListener create(ProfileScreenPresenter presenter) {
    return new ScoreBreakdownBridge(presenter);
  }

  @Override
  public void onAction() {
    presenter.showScoreExplanation();
  }
}
