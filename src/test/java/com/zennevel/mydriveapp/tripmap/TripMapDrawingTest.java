package com.zennevel.mydriveapp.tripmap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.trip.EventBasedMessage;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.maprenderer.MapRendererData;
import com.zennevel.maprenderer.MapRendererImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripMapDrawingTest {

    @Test
    public void aTripIsDrawnWithItsRouteEndpointsAndEventSegmentsAndTheCameraFitsTheRoute() {
        Context context = RuntimeEnvironment.getApplication();
        Trip trip = new Trip().setSimplifiedGeometry("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        EventBasedMessage event = new EventBasedMessage();
        event.realmSet$severityBand("ex_high");
        event.realmSet$title("Harsh braking");
        event.realmSet$geometry("_p~iF~ps|U_ulLnnqC");
        trip.getEventBasedMessages().add(event);

        MapRendererData data = new TripMapWithEventBasedMessagesProvider(new TripMapResourcesImpl(context), null).mapTrip(trip, false);
        MapView view = new MapView(context);
        new MapRendererImpl(view).bind(data);
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, map[0].polylines.size());
        assertEquals(3, map[0].polylines.get(0).getPoints().size());
        assertEquals(ContextCompat.getColor(context, R.color.map_path_critical_color), map[0].polylines.get(1).getColor());
        assertEquals(3, map[0].markers.size());
        assertEquals("Start", map[0].markers.get(0).getTitle());
        assertEquals(new LatLng(43.252, -126.453), map[0].markers.get(1).getPosition());
        assertEquals("Harsh braking", map[0].markers.get(2).getTitle());
        assertEquals(new LatLng(40.7, -120.95), map[0].markers.get(2).getPosition());
        assertEquals(R.drawable.ico_map_smiley_warning, map[0].markers.get(2).getIcon().resourceId);
        assertEquals(new LatLng(38.5, -126.453), map[0].camera.bounds.southwest);
        assertEquals(new LatLng(43.252, -120.2), map[0].camera.bounds.northeast);
    }
}
