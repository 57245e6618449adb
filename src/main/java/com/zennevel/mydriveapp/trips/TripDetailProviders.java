/*
 * Supplies the trip detail screen's settings and texts. TripDetailSettings reads formats and flags
 * from ConfigLoader keys plus one boolean resource. TripDetailTranslations reads labels from
 * ConfigLoader keys and its unknown label from TripDetailScreenTranslations. Each getter looks its
 * value up on every call; no getter stores it in a field.
 */
package com.zennevel.mydriveapp.trips;

import android.content.Context;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.TripDetailScreenTranslations;
import com.zennevel.mydriveapp.strings.StringUtilsKt;
import com.zennevel.mydriveapp.utils.ConfigLoader;

import java.util.HashMap;
import java.util.Map;

class TripDetailProviders {
  static class TripDetailSettings implements TripConfig {

    private final Context context;

    TripDetailSettings(Context context) {
      this.context = context;
    }

    @Override
    public String getFooterDateTimeFormat() {
      return ConfigLoader.getHtmlString(context,
          "trip_detail_screen.settings.trip_footer_date_time_format");
    }

    @Override
    public String getMapTitleDateTimeFormat() {
      return ConfigLoader.getHtmlString(context,
          "trip_detail_screen.settings.map_title_date_time_format");
    }

    @Override
    public boolean isRouteEnabled() {
      // The route flag is read from the trip_impact_enabled config key.
      return ConfigLoader.getBoolean(context, "trip_detail_screen.settings.trip_impact_enabled");
    }

    @Override public boolean isMapSummaryEnabled() {
      // Unlike the other settings, this flag comes from a compiled boolean resource rather than a
      // config key.
      return context.getResources().getBoolean(R.bool.has_score_based_messages);
    }
  }

  static class TripDetailTranslations implements TripStrings {

    /**
     * Created once in the constructor and used only for the unknown label.
     */
    private TripDetailScreenTranslations settings;

    private final Context context;

    TripDetailTranslations(Context context) {
      this.context = context;
      this.settings = new TripDetailScreenTranslations(context);
    }

    @Override
    public String getEventTitle() {
      return ConfigLoader.getHtmlString(context,
          "trip_detail_screen.translations.trip_detail_enhanced_title");
    }

    @Override
    public String getNoEventsTitle() {
      return ConfigLoader.getHtmlString(context,
          "trip_detail_screen.translations.trip_detail_enhanced_no_events_title");
    }

    @Override
    public String joinLabels(String start, String end) {
      // The template's two placeholders are mapped to the start and end addresses. They are handed
      // to replaceMultipleWithNullSafety together with the unknown label.
      String format = ConfigLoader.getHtmlString(context, "trip_detail_screen.translations.trip_from_to");
      Map<String, String> values = new HashMap<>();
      values.put("#{from_address}", start);
      values.put("#{to_address}", end);
      return StringUtilsKt.replaceMultipleWithNullSafety(format, values, getUnknownLabel());
    }

    @Override
    public String getUnknownLabel() {
      return settings.getUnknown();
    }

    @Override
    public String getBadStatusLabel() {
      // The bad, average and good status labels each come from a separate translation key.
      return ConfigLoader.getHtmlString(context, "trip_detail_screen.translations.trip_status_bad");
    }

    @Override
    public String getAverageStatusLabel() {
      return ConfigLoader.getHtmlString(context, "trip_detail_screen.translations.trip_status_average");
    }

    @Override
    public String getGoodStatusLabel() {
      return ConfigLoader.getHtmlString(context, "trip_detail_screen.translations.trip_status_good");
    }
  }
}
