/*
 * Dagger factory that builds HomeTrackingHelper from a MilestonePresenter provider and a
 * LegalCoordinator provider.
 */
package com.zennevel.mydriveapp.home;

import com.zennevel.mydriveapp.milestones.MilestonePresenter;
import com.zennevel.mydriveapp.terms.LegalCoordinator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeTrackingHelperFactory implements Factory<HomeTrackingHelper> {

  private Provider<MilestonePresenter> milestonesProvider;

  private Provider<LegalCoordinator> legalUpdatesProvider;

  public HomeTrackingHelperFactory(
      Provider<MilestonePresenter> milestonesProvider,
      Provider<LegalCoordinator> legalUpdatesProvider) {
    this.milestonesProvider = milestonesProvider;
    this.legalUpdatesProvider = legalUpdatesProvider;
  }

  /**
   * Static entry point, equivalent to the constructor.
   */
  public static HomeTrackingHelperFactory create(
      Provider<MilestonePresenter> milestonesProvider,
      Provider<LegalCoordinator> legalUpdatesProvider) {
    return new HomeTrackingHelperFactory(milestonesProvider, legalUpdatesProvider);
  }

  @Override
  public HomeTrackingHelper get() {
    return newInstance(milestonesProvider.get(), legalUpdatesProvider.get());
  }

  /**
   * Builds a helper from ready objects without going through providers.
   */
  public static HomeTrackingHelper newInstance(
      MilestonePresenter milestones, LegalCoordinator legalUpdates) {
    return new HomeTrackingHelper(milestones, legalUpdates);
  }
}
