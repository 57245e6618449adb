/*
 * Lets a ProfileNavigator report a tap on the removed-trips row to a ProfileScreenPresenter.
 */
package com.zennevel.mydriveapp.profile;

/**
 * Maps onRemovedTripsClick to presenter.showTripsBottom; instances come only from create.
 */
final class RemovedTripsClickBridge implements ProfileNavigator.NavigationCancelCallback {
  /**
   * Set once by the constructor; every removed-trips click is passed to this presenter.
   */
  private final ProfileScreenPresenter presenter;

  private RemovedTripsClickBridge(ProfileScreenPresenter presenter) {
    this.presenter = presenter;
  }

  static ProfileNavigator.NavigationCancelCallback create(ProfileScreenPresenter presenter) {
    return new RemovedTripsClickBridge(presenter);
  }

  @Override
  public void onRemovedTripsClick() {
    presenter.showTripsBottom();
  }
}
