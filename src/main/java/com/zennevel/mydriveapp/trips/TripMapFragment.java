package com.zennevel.mydriveapp.trips;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.trip.EventBasedMessage;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripMessage;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.mydriveclasses.ProfileLabelSource;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.sdk.DriveSdk;

import java.util.List;

/**
 * Shows one trip's route on a map with start, end and event or message markers. The trip and any
 * selected message come from HomeNavigator.
 */
public class TripMapFragment extends com.google.android.gms.maps.g implements ProfileLabelSource {


    private Trip trip;
    private TripMessage selectedMessage;
    private EventBasedMessage eventMessage;
    private boolean layoutReady;
    private boolean routeDrawn;
    private com.google.android.gms.maps.c_2 googleMap;
    private List<LatLng> routePoints;
    private TripFormatter formatter;
    private AppLogger errorLogger;

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        d(true);
        errorLogger = new DefaultAppLogger();
        formatter = new TripFormatter(l());
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        final View mapView = super.a(layoutInflater, viewGroup, bundle);
        HomeNavigator navigator = ((HomeActivity) m()).getHomeNavigator();
        this.trip = navigator.getTrip();
        // Without a trip, the navigator is sent to screen 1 and no view is returned.
        if (this.trip == null) {
            navigator.showScreenFor(1);
            return null;
        }
        ((android.support.v7.app.e) m()).g();
        // The selected message and event are read once per view, and drawRoute works from these
        // copies.
        this.selectedMessage = navigator.getTripMessage();
        this.eventMessage = navigator.getEventMessage();
        if (mapView != null) {
            // The listener only records that layout has finished and then removes itself. It does
            // not draw, so drawing waits for the next whenMapReady call.
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @SuppressLint("NewApi")
                public void onGlobalLayout() {
                    TripMapFragment.this.layoutReady = true;
                    // Below API 16 only the older removeGlobalOnLayoutListener name exists.
                    if (Build.VERSION.SDK_INT < 16) {
                        mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
        FrameLayout frameLayout = (FrameLayout) layoutInflater.inflate(R.layout.fragment_trip_map, viewGroup, false);
        // Index 0 places the map beneath the layout's own children, which FrameLayout draws on top
        // of it.
        frameLayout.addView(mapView, 0);
        return frameLayout;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Sets the action bar title only when an action bar is present.
        android.support.v7.app.a_2 actionBar = ((android.support.v7.app.e) m()).g();
        if (actionBar != null) {
            actionBar.a(getLabel());
        }
    }

    @Override
    public void w() {
        super.w();
        whenMapReady();
    }

    /**
     * Once a map instance is stored, later calls draw straight away instead of going through
     * a(...) again.
     */
    private void whenMapReady() {
        if (this.googleMap != null) {
            drawRoute();
        } else {
            a((googleMap) -> {
                this.googleMap = googleMap;
                drawRoute();
            });
        }
    }

    private void drawRoute() {
        // layoutReady holds drawing back until the view has been laid out. routeDrawn stops a
        // second pass from adding duplicate polylines and markers.
        if (this.layoutReady && !this.routeDrawn) {
            this.googleMap.a();
            com.google.android.gms.maps.model.j buildPolyline = TripFormatter.buildPolyline(this.trip.getTripLocations(), android.support.v4.a.a_2.c(l(), R.color.map_path_color), n().getInteger(R.integer.map_path_weight));
            if (buildPolyline != null) {
               this.routePoints = buildPolyline.a();
            }
            // With no points nothing is added and routeDrawn stays false, so the next call tries
            // again.
            if (this.routePoints == null || this.routePoints.isEmpty()) {
               d.a.a_2.d("renderMap", m(), "No points found to render map");
            } else {
                LatLngBounds.a_2 builder = new LatLngBounds.a_2();
                for (LatLng latLng : this.routePoints) {
                    builder.a(latLng);
                }
                LatLngBounds bounds = builder.a();
                this.googleMap.a(buildPolyline);
                addEndpointMarkers();
                HomeNavigator navigator = ((HomeActivity) m()).getHomeNavigator();
                // An event message takes precedence over a selected trip message, and each is
                // cleared on the navigator once used. With neither, the camera fits the whole
                // route.
                if (this.eventMessage != null) {
                    fitBounds(formatter.boundsOf(this.eventMessage));
                    navigator.clearEventMessage();
                } else if (this.selectedMessage != null) {
                    zoomToPoint(new LatLng(this.selectedMessage.getLatitude(), this.selectedMessage.getLongitude()));
                    navigator.clearTripMessage();
                } else {
                    fitBounds(bounds);
                }
                this.routeDrawn = true;
            }
        }
    }

    private void zoomToPoint(LatLng latLng) {
        // 15.5 is the zoom used when focusing on a single message point.
        com.google.android.gms.maps.a_2 cameraUpdate = com.google.android.gms.maps.b_2.a(latLng, 15.5f);
        this.googleMap.b(cameraUpdate);
    }

    private void fitBounds(LatLngBounds latLngBounds) {
        // Padding is mapBoundary rounded to whole pixels. An IllegalStateException from the camera
        // move is logged, not rethrown, so the route and markers stay in place.
        com.google.android.gms.maps.a_2 cameraUpdate = com.google.android.gms.maps.b_2.a(latLngBounds, Math.round(n().getDimension(R.dimen.mapBoundary)));
        try {
            this.googleMap.b(cameraUpdate);
        } catch (IllegalStateException e) {
            this.errorLogger.error(e, "Map animation error");
        }
    }

    private void addEndpointMarkers() {
        // A one-point route puts the start and end markers on the same spot.
        if (this.routePoints != null && !this.routePoints.isEmpty()) {
            com.google.android.gms.maps.model.g startMarker = new com.google.android.gms.maps.model.g();
            startMarker.a(this.routePoints.get(0));
            startMarker.a(a(R.string.mapStartIconText));
            startMarker.a(com.google.android.gms.maps.model.b_2.a(R.drawable.start_mapicon));
            this.googleMap.a(startMarker);
            com.google.android.gms.maps.model.g endMarker = new com.google.android.gms.maps.model.g();
            endMarker.a(this.routePoints.get(this.routePoints.size() - 1));
            endMarker.a(a(R.string.mapEndIconText));
            endMarker.a(com.google.android.gms.maps.model.b_2.a(R.drawable.stop_mapicon));
            this.googleMap.a(endMarker);
        }
        // Uses the same event-versus-message split as the row list in TripItemsBuilder.
        if (this.trip.isEligibleForReporting()) {
            addEventMarkers();
        } else {
            addMessageMarkers();
        }
    }

    private void addEventMarkers() {
        for (EventBasedMessage eventBasedMessage : this.trip.getEventBasedMessages()) {
            com.google.android.gms.maps.model.g marker = new com.google.android.gms.maps.model.g();
            // The marker sits at the middle geometry point: 5 points use index 2, and 4 points
            // also use index 2. Each event needs at least one point, or get throws
            // IndexOutOfBoundsException.
            marker.a((LatLng) eventBasedMessage.getGeometryPoints().get(eventBasedMessage.getGeometryPoints().size() / 2));
            marker.a(eventBasedMessage.getTitle());
            // The level from the event text drives both the icon and the path color. Level 0 is
            // sad and negative, 3 is warning and critical, and any other level is happy and
            // positive.
            marker.a(com.google.android.gms.maps.model.b_2.a(TripFormatter.smileyIcon(TripFormatter.levelFromName(eventBasedMessage.getText()))));
            this.googleMap.a(marker);
            this.googleMap.a(TripFormatter.buildPolyline(eventBasedMessage.getGeometryPoints(), this.formatter.colorForStatus(l(), TripFormatter.levelFromName(eventBasedMessage.getText())), n().getInteger(R.integer.map_path_weight)));
        }
    }

    private void addMessageMarkers() {
        for (int i = 0; i < this.trip.getTripMessages().size(); i++) {
            TripMessage tripMessage = (TripMessage) this.trip.getTripMessages().get(i);
            com.google.android.gms.maps.model.g marker = new com.google.android.gms.maps.model.g();
            marker.a(new LatLng(tripMessage.getLatitude(), tripMessage.getLongitude()));
            marker.a(a(TripFormatter.messageResId(tripMessage.getType())));
            // -1 means no icon was chosen. Types other than 1 to 4 get no icon call at all.
            int iconRes = -1;
            int messageType = tripMessage.getType();
            if (messageType == 1 || messageType == 2) {
                // Both speed types follow the SDK's miles setting to choose the mph or km/h icon.
                iconRes = DriveSdk.isUsingMiles() ? R.drawable.mph_icon : R.drawable.kmph_icon;
            } else if (messageType == 3) {
                iconRes = R.drawable.triangle_icon;
            } else if (messageType == 4) {
                iconRes = R.drawable.circle_icon;
            }
            if (iconRes != -1) {
                marker.a(com.google.android.gms.maps.model.b_2.a(iconRes));
            }
            this.googleMap.a(marker);
        }
    }

    @Override
    public String getLabel() {
        // The title comes from the navigator each time it is asked, including when the fragment
        // attaches.
        return ((HomeActivity) m()).getHomeNavigator().getTitle();
    }
}
