/*
 * Supplies the text labels for the navigation drawer entries. ContextTranslations answers each
 * label request by reading a configuration string through ConfigLoader with the stored context,
 * using keys under navigation_drawer.translations. Nothing is cached, so every getter call reads
 * the value again.
 */
package com.zennevel.mydriveapp.adapter;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Provides translations for the navigation drawer.
 */
public class NavigationTranslations {

  /**
   * Navigation item strings for reading from a context on demand.
   */
  public static class ContextTranslations implements Adapter {

    /**
     * Kept for the object's lifetime and passed to every ConfigLoader lookup.
     */
    private final Context context;

    public ContextTranslations(final Context context) {
      this.context = context;
    }

    @Override
    public String getTrips() {
      // The getters differ only in the last key segment, here trips; adding an entry needs a
      // matching key in the loaded configuration.
      return ConfigLoader.getString(context, "navigation_drawer.translations.trips");
    }

    @Override
    public String getProfile() {
      return ConfigLoader.getString(context, "navigation_drawer.translations.profile");
    }

    @Override
    public String getRecord() {
      return ConfigLoader.getString(context, "navigation_drawer.translations.record");
    }

    @Override
    public String getInformation() {
      return ConfigLoader.getString(context, "navigation_drawer.translations.information");
    }

    @Override
    public String getSettings() {
      return ConfigLoader.getString(context, "navigation_drawer.translations.settings");
    }

    @Override
    public String getRewards() {
      return ConfigLoader.getString(context, "navigation_drawer.translations.rewards");
    }

    @Override
    public String getFaq() {
      return ConfigLoader.getString(context, "navigation_drawer.translations.faq");
    }

    @Override
    public String getAbout() {
      return ConfigLoader.getString(context, "navigation_drawer.translations.about");
    }

    @Override
    public String getDataProtectionContact() {
      // This key segment uses underscores, data_protection_contact, unlike the camel-case method
      // name.
      return ConfigLoader.getString(context, "navigation_drawer.translations.data_protection_contact");
    }

  }

}
