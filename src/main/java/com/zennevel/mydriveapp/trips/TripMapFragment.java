/*
 * Shows one trip on a Google Map: the route as a polyline with start and end markers, plus either
 * event segments or trip message markers. The trip, and an optional event or message to focus on,
 * are taken from the HomeActivity navigator when the view is created. Drawing needs both a
 * GoogleMap and a finished layout, which can arrive in either order. The layout listener and the
 * map callback each call drawRoute, and the layoutReady and routeDrawn flags limit it to one
 * successful draw per view. Afterwards the camera fits the route or event bounds, or zooms to the
 * chosen message.
 */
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

import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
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

import timber.log.Timber;

public class TripMapFragment extends SupportMapFragment implements ProfileLabelSource {


    private Trip trip;
    private TripMessage selectedMessage;
    private EventBasedMessage eventMessage;
    /**
     * Set by the global layout listener; drawRoute waits for it because fitting bounds on a map
     * that has not been laid out can fail.
     */
    private boolean layoutReady;
    /**
     * Stops a second draw, since both onResume and the layout listener can reach drawRoute.
     */
    private boolean routeDrawn;
    private GoogleMap googleMap;
    /**
     * Points of the last built route polyline; addEndpointMarkers reads its first and last
     * entries.
     */
    private List<LatLng> routePoints;
    private TripFormatter formatter;
    private AppLogger errorLogger;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        errorLogger = new DefaultAppLogger();
        formatter = new TripFormatter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        final View mapView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The flags and stored map are reset for each new view, so a recreated view draws again
        // after its own layout pass.
        this.layoutReady = false;
        this.routeDrawn = false;
        this.googleMap = null;
        HomeNavigator navigator = ((HomeActivity) getActivity()).getNavigator();
        this.trip = navigator.getTrip();
        // With no trip there is nothing to draw, so the navigator is asked for screen 1 and no
        // view is returned.
        if (this.trip == null) {
            navigator.showScreenFor(1);
            return null;
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Either of these may be null; drawRoute focuses on the event first, then on the message.
        this.selectedMessage = navigator.getTripMessage();
        this.eventMessage = navigator.getEventMessage();
        if (mapView != null) {
            // The listener records that layout has finished, draws if the map is already stored,
            // and then removes itself.
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @SuppressLint("NewApi")
                public void onGlobalLayout() {
                    TripMapFragment.this.layoutReady = true;
                    if (TripMapFragment.this.googleMap != null) {
                        drawRoute();
                    }
                    if (Build.VERSION.SDK_INT < 16) {
                        mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
        // The map view goes in at index 0, below the other children of the inflated frame.
        FrameLayout frameLayout = (FrameLayout) layoutInflater.inflate(R.layout.fragment_trip_map, viewGroup, false);
        frameLayout.addView(mapView, 0);
        return frameLayout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The action bar title comes from getLabel, which reads the navigator's title.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getLabel());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; after the first successful draw, routeDrawn turns later calls into
        // no-ops.
        whenMapReady();
    }

    /**
     * Reuses the stored map when there is one; otherwise requests it asynchronously and stores it
     * in the callback before drawing.
     */
    private void whenMapReady() {
        if (this.googleMap != null) {
            drawRoute();
        } else {
            getMapAsync((googleMap) -> {
                this.googleMap = googleMap;
                drawRoute();
            });
        }
    }

    private void drawRoute() {
        // The map alone is not enough before layout finishes, and a route already drawn is not
        // drawn again.
        if (this.layoutReady && !this.routeDrawn) {
            // clear removes any markers and polylines added earlier, so each draw starts from an
            // empty map.
            this.googleMap.clear();
            PolylineOptions buildPolyline = TripFormatter.buildPolyline(this.trip.getTripLocations(), ContextCompat.getColor(getContext(), R.color.map_path_color), getResources().getInteger(R.integer.map_path_weight));
            if (buildPolyline != null) {
               this.routePoints = buildPolyline.getPoints();
            }
            // With no points nothing is added and routeDrawn stays false, so a later call can try
            // again.
            if (this.routePoints == null || this.routePoints.isEmpty()) {
               Timber.d("renderMap", getActivity(), "No points found to render map");
            } else {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latLng : this.routePoints) {
                    builder.include(latLng);
                }
                LatLngBounds bounds = builder.build();
                this.googleMap.addPolyline(buildPolyline);
                // Endpoint markers are added after the route polyline, and event or message
                // overlays follow in the same call.
                addEndpointMarkers();
                HomeNavigator navigator = ((HomeActivity) getActivity()).getNavigator();
                // An event with geometry focuses on its own bounds, and one with no points falls
                // back to the route bounds. The navigator's event or message is then cleared, so
                // the focus is not applied again.
                if (this.eventMessage != null) {
                    fitBounds(this.eventMessage.getGeometryPoints().isEmpty() ? bounds : formatter.boundsOf(this.eventMessage));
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
        // 15.5 is the zoom level used when focusing on a single message.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15.5f);
        this.googleMap.animateCamera(cameraUpdate);
    }

    private void fitBounds(LatLngBounds latLngBounds) {
        // Padding is the mapBoundary dimension rounded to whole pixels; an IllegalStateException
        // from animateCamera is logged and not rethrown.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, Math.round(getResources().getDimension(R.dimen.mapBoundary)));
        try {
            this.googleMap.animateCamera(cameraUpdate);
        } catch (IllegalStateException e) {
            this.errorLogger.error(e, "Map animation error");
        }
    }

    private void addEndpointMarkers() {
        // Start uses the first route point and end uses the last, so a one-point route puts both
        // markers in the same place.
        if (this.routePoints != null && !this.routePoints.isEmpty()) {
            MarkerOptions startMarker = new MarkerOptions();
            startMarker.position(this.routePoints.get(0));
            startMarker.title(getString(R.string.mapStartIconText));
            startMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.start_mapicon));
            this.googleMap.addMarker(startMarker);
            MarkerOptions endMarker = new MarkerOptions();
            endMarker.position(this.routePoints.get(this.routePoints.size() - 1));
            endMarker.title(getString(R.string.mapEndIconText));
            endMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.stop_mapicon));
            this.googleMap.addMarker(endMarker);
        }
        // Uses the same eligibility check as TripItemsBuilder, so the map shows the same events or
        // messages as the list.
        if (this.trip.isEligibleForReporting()) {
            addEventMarkers();
        } else {
            addMessageMarkers();
        }
    }

    private void addEventMarkers() {
        for (EventBasedMessage eventBasedMessage : this.trip.getEventBasedMessages()) {
            if (eventBasedMessage.getGeometryPoints().isEmpty()) continue;
            MarkerOptions marker = new MarkerOptions();
            // The marker sits at the middle geometry point: 5 points use index 2, and 4 points
            // also use index 2. An event with no points gets no marker.
            marker.position((LatLng) eventBasedMessage.getGeometryPoints().get(eventBasedMessage.getGeometryPoints().size() / 2));
            marker.title(eventBasedMessage.getTitle());
            // Icon and segment color both derive from levelFromName; for example, a band
            // containing "ex_high" gives level 3, the warning smiley and the critical path color.
            marker.icon(BitmapDescriptorFactory.fromResource(TripFormatter.smileyIcon(TripFormatter.levelFromName(eventBasedMessage.getSeverityBand()))));
            this.googleMap.addMarker(marker);
            this.googleMap.addPolyline(TripFormatter.buildPolyline(eventBasedMessage.getGeometryPoints(), this.formatter.colorForStatus(getContext(), TripFormatter.levelFromName(eventBasedMessage.getSeverityBand())), getResources().getInteger(R.integer.map_path_weight)));
        }
    }

    private void addMessageMarkers() {
        // Each message marker sits at that message's coordinates and takes its title from
        // messageResId.
        for (int i = 0; i < this.trip.getTripMessages().size(); i++) {
            TripMessage tripMessage = (TripMessage) this.trip.getTripMessages().get(i);
            MarkerOptions marker = new MarkerOptions();
            marker.position(new LatLng(tripMessage.getLatitude(), tripMessage.getLongitude()));
            marker.title(getString(TripFormatter.messageResId(tripMessage.getMessageType())));
            // -1 means no custom icon. Types 1 and 2 get the mph or km/h icon depending on
            // DriveSdk's unit setting, 3 a triangle, 4 a circle, and any other type keeps the
            // default marker.
            int iconRes = -1;
            int messageType = tripMessage.getMessageType();
            if (messageType == 1 || messageType == 2) {
                iconRes = DriveSdk.isUsingMiles() ? R.drawable.mph_icon : R.drawable.kmph_icon;
            } else if (messageType == 3) {
                iconRes = R.drawable.triangle_icon;
            } else if (messageType == 4) {
                iconRes = R.drawable.circle_icon;
            }
            if (iconRes != -1) {
                marker.icon(BitmapDescriptorFactory.fromResource(iconRes));
            }
            this.googleMap.addMarker(marker);
        }
    }

    @Override
    public String getLabel() {
        return ((HomeActivity) getActivity()).getNavigator().getTitle();
    }
}
