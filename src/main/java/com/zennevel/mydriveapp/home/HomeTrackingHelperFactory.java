package com.zennevel.mydriveapp.home;

import com.zennevel.mydriveapp.milestones.MilestonePresenter;
import com.zennevel.mydriveapp.terms.LegalCoordinator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeTrackingHelperFactory implements Factory<HomeTrackingHelper> {

  private Provider<MilestonePresenter> trackerProvider;

  private Provider<LegalCoordinator> reporterProvider;

  public HomeTrackingHelperFactory(
      Provider<MilestonePresenter> trackerProvider, Provider<LegalCoordinator> reporterProvider) {
    this.trackerProvider = trackerProvider;
    this.reporterProvider = reporterProvider;
  }

  public static HomeTrackingHelperFactory create(
      Provider<MilestonePresenter> trackerProvider, Provider<LegalCoordinator> reporterProvider) {
    return new HomeTrackingHelperFactory(trackerProvider, reporterProvider);
  }

  /**
   * Fetches both providers on each call, so each helper gets whatever instances the providers
   * return at that moment.
   */
  @Override
  public HomeTrackingHelper get() {
    return newInstance(trackerProvider.get(), reporterProvider.get());
  }

  public static HomeTrackingHelper newInstance(MilestonePresenter tracker, LegalCoordinator reporter) {
    return new HomeTrackingHelper(tracker, reporter);
  }
}
