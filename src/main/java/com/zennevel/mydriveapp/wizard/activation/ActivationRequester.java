/*
 * Registers the user with DriveSdk and then attaches a Bluetooth tag for the microbox to that
 * user. registerDevice builds a nested request body and passes it to DriveSdk.registerUser along
 * with the locale code and the caller's activation Completable. The body holds the client id, the
 * contract id, and registration data made of the phone number's getSha256Hash() value and the
 * microbox id. Only after registration completes does it read the current user and store a tag
 * named by the car name provider.
 */
package com.zennevel.mydriveapp.wizard.activation;

import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.drivekit.user.User;
import com.zennevel.mydriveapp.mydriveclasses.CarNameProvider;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;
import com.zennevel.sdk.DriveSdk;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import rx.Completable;

class ActivationRequester {

    private final LocaleSettings localeSettings;
    private final CarNameProvider carNameProvider;

    ActivationRequester(LocaleSettings localeSettings, CarNameProvider carNameProvider) {
        this.localeSettings = localeSettings;
        this.carNameProvider = carNameProvider;
    }

    Completable registerDevice(PhoneNumber phoneNumber, int clientId, String contractId,
                          final String microboxId, Completable activation) {
        Map<String, Object> requestBody;
        // Hashing the phone number may fail with these checked exceptions. They are handed to
        // Completable.error instead of being thrown, and DriveSdk.registerUser is then not called.
        try {
            requestBody = buildRequestBody(phoneNumber, microboxId, clientId, contractId);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            return Completable.error(e);
        }

        // The registerUser result is reduced to a Completable, and andThen makes the tag step run
        // only after registration completes; a registration error skips it.
        return DriveSdk.registerUser(requestBody, localeSettings.getLocaleCode(), activation)
                .toCompletable()
                .andThen(Completable.fromAction(() -> {
                    User currentUser = DriveSdk.getUser(DriveSdk.getSubscriptionId());
                    // The count is read before the new tag is added, so the default name depends
                    // on the tags already present: with none, getDefaultCarName(0) is asked.
                    int tagCount = currentUser.getBluetoothTags().size();
                    String defaultCarName = carNameProvider.getDefaultCarName(tagCount);
                    DriveSdk.setBluetoothTag(currentUser.getSubscriptionId(), new BluetoothTag(microboxId, defaultCarName));
                }));
    }

    /**
     * bluetoothTagId receives registerDevice's microboxId; the parameter order here differs from
     * registerDevice's, so callers must match by position.
     */
    private Map<String, Object> buildRequestBody(PhoneNumber phoneNumber, String bluetoothTagId,
                                                 int clientId, String contractId)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        Map<String, Object> registrationData = buildRegistrationData(phoneNumber, bluetoothTagId);

        Map<String, Object> body = new HashMap<>();
        body.put("client_id", clientId);
        body.put("contract_id", contractId);
        body.put("registration_data", registrationData);
        return body;
    }

    private Map<String, Object> buildRegistrationData(PhoneNumber phoneNumber, String bluetoothTagId)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        Map<String, Object> registrationData = new HashMap<>();
        registrationData.put("phone_id", phoneNumber.getSha256Hash());
        registrationData.put("bluetooth_tag_id", bluetoothTagId);
        return registrationData;
    }
}
