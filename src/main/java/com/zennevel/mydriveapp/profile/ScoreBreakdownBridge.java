package com.zennevel.mydriveapp.profile;

/**
 * Maps onAction to presenter.getData; instances come only from create.
 */
final class ScoreBreakdownBridge implements ScoreBreakdownDisplayer.ProfileScoreListener {
  private final ProfileScreenPresenter presenter;

  private ScoreBreakdownBridge(ProfileScreenPresenter presenter) {
    this.presenter = presenter;
  }

  static ScoreBreakdownDisplayer.ProfileScoreListener create(ProfileScreenPresenter presenter) {
    return new ScoreBreakdownBridge(presenter);
  }

  @Override
  public void onAction() {
    presenter.getData();
  }
}
