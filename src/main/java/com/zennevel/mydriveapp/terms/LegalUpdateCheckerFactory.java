/*
 * Dependency-injection factory for LegalUpdateChecker. createInstance reads the settings, dates
 * and clock providers in constructor order, and get returns a new checker on each call.
 * newInstance takes the three values directly.
 */
package com.zennevel.mydriveapp.terms;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalUpdateCheckerFactory implements Factory {
  private Provider<LegalStrings.LegalSettings> settingsProvider;

  private Provider<LegalDates> datesProvider;

  private Provider<LegalDates2> clockProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public LegalUpdateChecker createInstance() {
    return new LegalUpdateChecker(settingsProvider.get(), datesProvider.get(), clockProvider.get());
  }

  public static LegalUpdateChecker newInstance(LegalStrings.LegalSettings settings, LegalDates dates, LegalDates2 clock) {
    return new LegalUpdateChecker(settings, dates, clock);
  }
}
