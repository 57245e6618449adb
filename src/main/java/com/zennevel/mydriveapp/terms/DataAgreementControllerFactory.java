/*
 * Dependency-injection factory for DataAgreementController. createInstance takes one value from
 * each of the eight providers, in constructor order, and get returns that instance. newInstance
 * builds a controller from values passed in directly.
 */
package com.zennevel.mydriveapp.terms;

import android.app.Dialog;

import com.zennevel.mydriveapp.dialog.DialogRegistry;
import com.zennevel.mydriveapp.wizard.webview.UrlLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataAgreementControllerFactory implements Factory {
  private Provider<DialogFactory> dialogBuilderProvider;

  private Provider<LegalStrings.LegalTranslations> translationsProvider;

  private Provider<LegalStrings.LegalSettings> settingsProvider;

  private Provider<LegalDates> datesProvider;

  private Provider<LegalUpdateChecker> checkerProvider;

  private Provider<LegalDates2> clockProvider;

  private Provider<UrlLauncher> linkOpenerProvider;

  private Provider<DialogRegistry<Dialog>> dialogHolderProvider;

  /**
   * Returns a new controller on each call. Nothing is cached.
   */
  @Override
  public Object get() {
    return createInstance();
  }

  public DataAgreementController createInstance() {
    return new DataAgreementController(dialogBuilderProvider.get(), translationsProvider.get(), settingsProvider.get(), datesProvider.get(), checkerProvider.get(), clockProvider.get(), linkOpenerProvider.get(), dialogHolderProvider.get());
  }

  public static DataAgreementController newInstance(DialogFactory dialogBuilder, LegalStrings.LegalTranslations translations, LegalStrings.LegalSettings settings, LegalDates dates, Object checker, LegalDates2 clock, UrlLauncher linkOpener, DialogRegistry<Dialog> dialogHolder) {
    // The checker arrives as Object and is cast, so passing anything other than a
    // LegalUpdateChecker throws ClassCastException.
    return new DataAgreementController(dialogBuilder, translations, settings, dates, (LegalUpdateChecker) checker, clock, linkOpener, dialogHolder);
  }
}
