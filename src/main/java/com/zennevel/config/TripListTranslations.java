/*
 * Supplies trip list screen text: the title, per-trip status labels, a from-to line, labels for
 * unknown or unmappable trips, trip count labels and the hide-trip option and popup. Each is
 * looked up through ConfigLoader under trip_list_screen.translations with the context given at
 * construction. Two getters fill placeholders by literal String.replace; the rest return the
 * looked-up string as is, and nothing is cached.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class TripListTranslations {
    private final Context context;

    public TripListTranslations(final Context context) {
        // Checked at construction so later lookups never receive a null context.
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        this.context = context;
    }

    public String getScreenTitle() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.screen_title");
    }

    /**
     * The recording, pending upload, uploading and processing getters give one status label per
     * trip state.
     */
    public String getRecording() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.recording");
    }

    public String getPendingUpload() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.pending_upload");
    }

    public String getUploading() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.uploading");
    }

    public String getProcessing() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.processing");
    }

    public String getCouldNotMapTrip() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.could_not_map_trip");
    }

    public String getTripFromTo(
            final String fromAddress,
            final String toAddress) {

        // The format is fetched once and from_address is replaced before to_address, so "From
        // #{from_address} to #{to_address}" with "A" and "B" gives "From A to B"; a fromAddress
        // containing #{to_address} gets that text replaced too, and a null argument throws
        // NullPointerException.
        String tripFromToFormat = ConfigLoader.getString(context, "trip_list_screen.translations.trip_from_to");

        return tripFromToFormat
                .replace("#{from_address}", fromAddress)
                .replace("#{to_address}", toAddress);
    }

    public String getUnknown() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.unknown");
    }

    public String getTripsNotInProfileTitle() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.trips_not_in_profile_title");
    }

    public String getTrainTrip() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.train_trip");
    }

    /**
     * Count text comes from three keys, zero_trip, one_trip and more_trip; choosing among them by
     * count is up to the caller.
     */
    public String getZeroTrip() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.zero_trip");
    }

    public String getOneTrip() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.one_trip");
    }

    public String getMoreTrip(final String tripCount) {
        // tripCount arrives as a string and every #{trip_count} is replaced, so "#{trip_count}
        // trips" with "3" gives "3 trips".
        return ConfigLoader.getString(context, "trip_list_screen.translations.more_trip").replace("#{trip_count}", tripCount);
    }

    public String getHide() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.hide");
    }

    public String getCancel() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.cancel");
    }

    public String getHideTripOption() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.hide_trip_option");
    }

    public String getHideTripPopupTitle() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.hide_trip_popup_title");
    }

    public String getHideTripPopupDescription() {
        return ConfigLoader.getString(context, "trip_list_screen.translations.hide_trip_popup_description");
    }
}
