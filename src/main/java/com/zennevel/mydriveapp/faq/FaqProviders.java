/*
 * Supplies the FAQ screen title from configuration. ResourceTitleProvider reads the configured
 * translation on every getTitle call, using the context it was built with.
 */
package com.zennevel.mydriveapp.faq;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Config-backed title providers for the FAQ screen.
 */
public class FaqProviders {

  public static class ResourceTitleProvider implements TitleProvider {

    private final Context context;

    public ResourceTitleProvider(Context context) {
      this.context = context;
    }

    @Override
    public String getTitle() {
      return ConfigLoader.getHtmlString(context, "faq_screen.translations.screen_title");
    }
  }
}
