/*
 * Turns the current user profile and the Bluetooth connection stream into ConnectedTagState
 * events. Each profile emission gets its own connection-state stream. A CONNECTED event passes
 * only when the connected device name equals that profile's tag id, while every other state passes
 * unfiltered. TagState supplies a seed, so a tag already connected when the profile arrives is
 * reported without waiting for a new event.
 */
package com.zennevel.mydriveapp.bluetooth.microbox.connection;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.connection.state.ConnectionState;
import com.zennevel.mydriveapp.bluetooth.TagState;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.UserProfile2;

import rx.Observable;

public class ConnectedTagSource {

    private final ProfileRepository profiles;
    private final ConnectionApi connectionService;
    private final TagState tagState;

    public ConnectedTagSource(ProfileRepository profiles, ConnectionApi connectionService, TagState tagState) {
        this.profiles = profiles;
        this.connectionService = connectionService;
        this.tagState = tagState;
    }

    Observable<ConnectedTagState> observeConnectedTag() {
        // flatMap keeps the inner streams of earlier profiles subscribed, so events for several
        // profiles can interleave.
        return profiles.observeCurrentProfile()
                .flatMap(this::buildConnectedTag);
    }

    private Observable<ConnectedTagState> buildConnectedTag(final UserProfile2 profile) {
        Observable<ConnectionState> state2 = connectionService.observeConnectionState();
        // Checked when each profile arrives, not at outer subscribe. The seeded CONNECTED still
        // goes through the filter, so a different connected device yields nothing.
        if (tagState.isConnected()) {
            state2 = state2.startWith(ConnectionState.CONNECTED);
        }
        return state2
                .filter(state -> {
                    if (ConnectionState.CONNECTED != state) {
                        return true;
                    }
                    // Example: with profile tag id "T1", device "T1" emits CONNECTED and device
                    // "T2" drops it, yet a later non-CONNECTED state still passes.
                    return profile.getTagId().equals(connectionService.getDeviceName());
                })
                .map(state -> new ConnectedTagState(profile, state));
    }

}
