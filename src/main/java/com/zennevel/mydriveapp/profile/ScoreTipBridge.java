package com.zennevel.mydriveapp.profile;

/**
 * Maps onStop to presenter.onStop; instances come only from create.
 */
final class ScoreTipBridge implements ScoreDisplayer.ScoreTipListener {
  private final ProfileScreenPresenter presenter;

  private ScoreTipBridge(ProfileScreenPresenter presenter) {
    this.presenter = presenter;
  }

  static ScoreDisplayer.ScoreTipListener create(ProfileScreenPresenter presenter) {
    return new ScoreTipBridge(presenter);
  }

  @Override
  public void onStop() {
    presenter.onStop();
  }
}
