package com.zennevel.mydriveapp.sdkbridge;

import com.zennevel.connection.api.trip.Trip2;
import com.zennevel.microboxautostart.bluetooth.tracklist.TagTrackList;
import com.zennevel.mydriveapp.analytics.TokenProvider;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SdkEvent;
import com.zennevel.telematics.recording.model.RecordingReason;
import com.zennevel.telematics.registration.ErrorBody;

import java.util.Collections;

import rx.Observable;

/**
 * Wraps static DriveSdk calls in instance methods, which subclasses can override.
 */
class SdkBridge implements TelematicsSdkFacade {

    private final TokenProvider deviceIdProvider;
    private final NotRecordedTripsCollector notRecordedTrips;

    SdkBridge(TokenProvider deviceIdProvider, NotRecordedTripsCollector notRecordedTrips) {
        this.deviceIdProvider = deviceIdProvider;
        this.notRecordedTrips = notRecordedTrips;
    }

    /** Starts a trip for the given reason. */
    @Override
    public void startTrip(RecordingReason reason) {
        DriveSdk.startTrip(reason);
    }

    /** Stops the running trip for the given reason. */
    @Override
    public void stopTrip(RecordingReason reason) {
        SdkEvent stop = new SdkEvent();
        stop.setReason(reason);
        DriveSdk.stopRecording(stop);
    }

    @Override
    public boolean isSdkReady() {
        return DriveSdk.isEnabled();
    }

    /** The server texts the code to the number and answers with it. */
    @Override
    public Observable<String> requestVerificationCode(PhoneNumber number) {
        return DriveSdk.getEventResult(number.getFullNumber(), deviceIdProvider.getToken(), null)
                .map(ErrorBody::getCode);
    }

    /** A trip the tag recorded while the phone did not is saved and uploaded as not recorded. */
    @Override
    public void saveNotRecordedTrip(Trip2 trip) {
        notRecordedTrips.collectAndSaveNotRecordedTrips(new TagTrackList(Collections.singletonList(trip)));
    }
}
