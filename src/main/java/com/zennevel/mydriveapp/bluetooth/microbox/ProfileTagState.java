/*
 * Answers TagState queries from the live ConnectionApi: connected means the service reports a
 * connection, and the tag id is the connected device's name. Nothing is cached, so each call
 * reflects the current state.
 */
package com.zennevel.mydriveapp.bluetooth.microbox;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.bluetooth.TagState;

public class ProfileTagState implements TagState {

    private final ConnectionApi connectionService;

    public ProfileTagState(ConnectionApi connectionService) {
        this.connectionService = connectionService;
    }

    @Override
    public boolean isConnected() {
        return this.connectionService.isConnected();
    }

    @Override
    public String getTagId() {
        return this.connectionService.getDeviceName();
    }
}
