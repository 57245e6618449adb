package com.zennevel.mydriveapp.trips;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.trip.EventBasedMessage;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.mydriveapp.tripmap.TripMapResourcesImpl;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aTripIsDescribedByItsDurationDistanceAndAverageSpeed() {
        ConfigLoader.loadConfig(context, new LocalFileContentProvider());
        Trip trip = new Trip().setStartTime(new Date(0)).setEndTime(new Date(45 * 60 * 1000)).setDistanceInKilometers(30);
        assertEquals("00:45:00 30.00 kilometres\n40.00 km/h average", new TripFormatter(context).describeTrip(trip, false));
    }

    @Test
    public void anEventIsColouredAndMarkedByItsSeverityBand() {
        TripMapResourcesImpl resources = new TripMapResourcesImpl(context);
        assertEquals(ContextCompat.getColor(context, R.color.map_path_positive_color), TripMarkersKt.getMapPathColor(event("good"), resources));
        assertEquals(ContextCompat.getColor(context, R.color.map_path_critical_color), TripMarkersKt.getMapPathColor(event("ex_high"), resources));
        assertEquals(ContextCompat.getColor(context, R.color.map_path_negative_color), TripMarkersKt.getMapPathColor(event("high"), resources));
        assertEquals(R.drawable.ico_map_smiley_happy, TripMarkersKt.getEventTypeImage(event("good"), resources).resourceId);
        assertEquals(R.drawable.ico_map_smiley_sad, TripMarkersKt.getEventTypeImage(event("medium"), resources).resourceId);
        assertEquals(R.drawable.ico_map_smiley_warning, TripFormatter.smileyIcon(TripFormatter.levelFromName("ex_high")));
    }

    @Test
    public void aScoreRatesByItsSign() {
        assertEquals(TripRating.BAD, TripRating.fromScore(-0.5f));
        assertEquals(TripRating.AVERAGE, TripRating.fromScore(0f));
        assertEquals(TripRating.GOOD, TripRating.fromScore(2f));
    }

    static EventBasedMessage event(String severityBand) {
        EventBasedMessage event = new EventBasedMessage();
        event.realmSet$severityBand(severityBand);
        return event;
    }
}
