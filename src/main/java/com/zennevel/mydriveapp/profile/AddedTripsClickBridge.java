/*
 * Lets a ProfileNavigator report a tap on the added-trips row to a ProfileScreenPresenter.
 */
package com.zennevel.mydriveapp.profile;

/**
 * Maps onAddedTripsClick to presenter.showTripsTop; instances come only from create.
 */
final class AddedTripsClickBridge implements ProfileNavigator.NavigationSuccessCallback {
  /**
   * Set once by the constructor; every added-trips click is passed to this presenter.
   */
  private final ProfileScreenPresenter presenter;

  private AddedTripsClickBridge(ProfileScreenPresenter presenter) {
    this.presenter = presenter;
  }

  static ProfileNavigator.NavigationSuccessCallback create(ProfileScreenPresenter presenter) {
    return new AddedTripsClickBridge(presenter);
  }

  @Override
  public void onAddedTripsClick() {
    presenter.showTripsTop();
  }
}
