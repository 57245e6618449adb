package com.zennevel.mydriveapp.profile;

/**
 * Maps onRefresh to presenter.refresh; instances come only from create.
 */
final class ScoreRefreshBridge implements ScoreDisplayer.ScoreRefreshListener {
  private final ProfileScreenPresenter presenter;

  private ScoreRefreshBridge(ProfileScreenPresenter presenter) {
    this.presenter = presenter;
  }

  static ScoreDisplayer.ScoreRefreshListener create(ProfileScreenPresenter presenter) {
    return new ScoreRefreshBridge(presenter);
  }

  @Override
  public void onRefresh() {
    presenter.refresh();
  }
}
