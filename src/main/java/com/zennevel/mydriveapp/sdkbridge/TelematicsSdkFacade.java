/*
 * Trip start and stop, readiness checks, phone verification codes and saving of not-recorded trips
 * all go through this interface. The tag service's runners therefore receive the SDK only as this
 * type.
 */
package com.zennevel.mydriveapp.sdkbridge;

import com.zennevel.connection.api.trip.Trip2;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;
import com.zennevel.telematics.recording.model.RecordingReason;

import rx.Observable;

/**
 * App-side view of the telematics SDK.
 */
public interface TelematicsSdkFacade {

    void startTrip(RecordingReason reason);

    boolean isSdkReady();

    void stopTrip(RecordingReason reason);

    Observable<String> requestVerificationCode(PhoneNumber number);

    void saveNotRecordedTrip(Trip2 trip);

}
