/*
 * Connects a ProfileHistoryView record-trip listener to a ProfileScreenPresenter, keeping the view
 * unaware of the presenter.
 */
package com.zennevel.mydriveapp.profile;

/**
 * Maps onAction to presenter.showRecordScreen; instances come only from create.
 */
final class ScoreRefreshBridge implements ProfileHistoryView.RecordTripListener {
  /**
   * Set once at construction; each onAction call goes to this presenter.
   */
  private final ProfileScreenPresenter presenter;

  private ScoreRefreshBridge(ProfileScreenPresenter presenter) {
    this.presenter = presenter;
  }

  static ProfileHistoryView.RecordTripListener create(ProfileScreenPresenter presenter) {
    return new ScoreRefreshBridge(presenter);
  }

  @Override
  public void onAction() {
    presenter.showRecordScreen();
  }
}
