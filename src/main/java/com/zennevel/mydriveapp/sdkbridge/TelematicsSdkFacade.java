package com.zennevel.mydriveapp.sdkbridge;

import com.zennevel.connection.api.trip.Trip2;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;
import com.zennevel.telematics.recording.model.RecordingReason;

import rx.Observable;

/**
 * App-side view of the telematics SDK. Listeners are added and removed as pairs.
 */
public interface TelematicsSdkFacade {

    void addListener(RecordingReason listener);

    boolean isSdkReady();

    void removeListener(RecordingReason listener);

    Observable<String> requestVerificationCode(PhoneNumber number);

    void applyConfig(Trip2 config);

}
