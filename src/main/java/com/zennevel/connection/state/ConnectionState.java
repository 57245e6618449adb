/*
 * Two-value connection status, emitted by ConnectionApi's observeConnectionState.
 */
package com.zennevel.connection.state;

public enum ConnectionState {

    CONNECTED,

    NOT_CONNECTED;

}
