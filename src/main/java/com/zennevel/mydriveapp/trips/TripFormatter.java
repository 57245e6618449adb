/*
 * Collects formatting and lookup helpers for trip screens. describeTrip builds a text summary from
 * a Trip's distance and its start and end times. It passes them through private locale-aware
 * helpers, which build a Locale from LocalePrefs on each call. The static helpers turn integer
 * message codes and event severity names into the string, drawable, color and category values that
 * TripItemsBuilder and TripMapFragment use for list rows and map markers. buildPolyline turns a
 * point list into Google Maps polyline options.
 */
package com.zennevel.mydriveapp.trips;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.trip.EventBasedMessage;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TripFormatter {

    /**
     * One hour in milliseconds as a float, so dividing a millisecond span by it gives fractional
     * hours for the average speed.
     */
    private static final float HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    private final Context context;

    public TripFormatter(Context context) {
        this.context = context;
    }

    /**
     * inMiles selects miles over kilometers for both distance and average speed. The output is two
     * lines, e.g. "00:45:00 30.00 <unit>" followed by "40.00 <average label>".
     */
    String describeTrip(Trip trip, boolean inMiles) {
        TripSettingsFactory.PreferenceTripSettings preferenceTripSettings = new TripSettingsFactory.PreferenceTripSettings(this.context);
        float distance = inMiles ? trip.getDistanceInMiles() : trip.getDistanceInKilometers();
        String distanceUnit = preferenceTripSettings.getDistanceUnit();
        String averageLabel = this.context.getString(inMiles ? R.string.miles_average : R.string.kilometers_average);
        return formatDurationBetween(trip.getStartTimeMillis(), trip.getEndTimeMillis()) + " " + formatDistance(distance) + " " + distanceUnit + "\n" + formatAverageSpeed(distance, trip.getStartTimeMillis(), trip.getEndTimeMillis()) + " " + averageLabel;
    }

    /**
     * Builds a new Locale from the active locale string on every call, so a change in LocalePrefs
     * shows up in the next formatted value.
     */
    private Locale locale() {
        return new Locale(LocalePrefs.getActiveLocale(context));
    }

    private String formatDistance(float value) {
        return String.format(locale(), "%.2f", value);
    }

    /**
     * Splits the span into whole hours, then the minutes left after those hours, then the seconds
     * left after whole minutes. For example, 5,025,000 ms gives 1 h, 83 - 60 = 23 min and 5025 -
     * 4980 = 45 s, shown as 01:23:45. Hours are not wrapped at 24.
     */
    private String formatDuration(long millis) {
        return String.format(locale(), "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis), TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    private String formatDurationBetween(long startTimeMillis, long endTimeMillis) {
        return formatDuration(endTimeMillis - startTimeMillis);
    }

    /**
     * Average speed is distance divided by elapsed hours; for example, 30 units over 2,700,000 ms
     * is 30 / 0.75 = 40.00.
     */
    private String formatAverageSpeed(float distance, long startTimeMillis, long endTimeMillis) {
        return formatDistance(distance / ((endTimeMillis - startTimeMillis) / HOUR_MILLIS));
    }

    /**
     * Status 0 gives the negative path color, 3 the critical color, and any other value the
     * positive color, so levelFromName's 2 lands on positive.
     */
    int colorForStatus(Context context, int status) {
        if (status != 0) {
            if (status != 3) {
                return android.support.v4.content.ContextCompat.getColor(context, R.color.map_path_positive_color);
            }
            return android.support.v4.content.ContextCompat.getColor(context, R.color.map_path_critical_color);
        }
        return android.support.v4.content.ContextCompat.getColor(context, R.color.map_path_negative_color);
    }

    /**
     * The bounds cover every geometry point of the event. LatLngBounds.Builder.build throws
     * IllegalStateException when no point was included, which is why TripMapFragment checks for an
     * empty list before calling this.
     */
    LatLngBounds boundsOf(EventBasedMessage eventBasedMessage) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Iterator<LatLng> it = eventBasedMessage.getGeometryPoints().iterator();
        while (it.hasNext()) {
            builder.include(it.next());
        }
        return builder.build();
    }

    /**
     * Color and width are set first, then the points are added in list order; an empty list yields
     * options with no points.
     */
    static com.google.android.gms.maps.model.PolylineOptions buildPolyline(List<LatLng> list, int color, int width) {
        com.google.android.gms.maps.model.PolylineOptions polyline = new com.google.android.gms.maps.model.PolylineOptions();
        polyline.color(color);
        polyline.width((float) width);
        for (LatLng latLng : list) {
            polyline.add(latLng);
        }
        return polyline;
    }

    /**
     * Formats as 24-hour HH:mm with an English locale, independent of the active locale used by
     * the other formatters here.
     */
    static String formatTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
    }

    /**
     * Matches by substring and checks "good" first. A band containing "good" gives 2, one
     * containing "ex_high" gives 3, and anything else gives 0.
     */
    static int levelFromName(String severityBand) {
        if (severityBand.contains("good")) {
            return 2;
        }
        return severityBand.contains("ex_high") ? 3 : 0;
    }

    /**
     * Type 8 gives the long text, 10 good, 20 congested, 1 and 2 the same speed text, 3
     * acceleration, 4 braking, and any other type the unknown text.
     */
    static int messageResId(int type) {
        if (type != 8) {
            if (type != 10) {
                if (type != 20) {
                    switch (type) {
                        case 1:
                            return R.string.trip_message_speed130kph;
                        case 2:
                            return R.string.trip_message_speed130kph;
                        case 3:
                            return R.string.trip_message_acceleration;
                        case 4:
                            return R.string.trip_message_braking;
                        default:
                            return R.string.trip_message_unknown;
                    }
                }
                return R.string.trip_message_congested;
            }
            return R.string.trip_message_good;
        }
        return R.string.trip_message_long;
    }

    /**
     * Level 0 gives the sad icon, 3 the warning icon, and any other level, 2 included, the happy
     * icon.
     */
    static int smileyIcon(int level) {
        if (level != 0) {
            if (level != 2) {
                if (level != 3) {
                    return R.drawable.ico_map_smiley_happy;
                }
                return R.drawable.ico_map_smiley_warning;
            }
            return R.drawable.ico_map_smiley_happy;
        }
        return R.drawable.ico_map_smiley_sad;
    }

    /**
     * Types 1, 3 and 4 give category 0, types 8 and 20 give 1, and any other type gives 2;
     * TripItemsBuilder stores the result as a row's event type.
     */
    static int categoryOf(int messageType) {
        if (messageType != 3 && messageType != 1 && messageType != 4) {
            if (messageType == 8 || messageType == 20) {
                return 1;
            }
            return 2;
        }
        return 0;
    }
}
