/*
 * Immutable pair of a profile and the connection state reported for it, with value equality.
 */
package com.zennevel.mydriveapp.bluetooth.microbox.connection;

import com.zennevel.connection.state.ConnectionState;
import com.zennevel.mydriveapp.userprofile.UserProfile2;

class ConnectedTagState {

    private final UserProfile2 profile;
    private final ConnectionState connectionState;

    ConnectedTagState(UserProfile2 profile, ConnectionState connectionState) {
        this.profile = profile;
        this.connectionState = connectionState;
    }

    UserProfile2 getProfile() {
        return profile;
    }

    ConnectionState getConnectionState() {
        return connectionState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConnectedTagState that = (ConnectedTagState) o;

        // Profiles compare by their own equals and states by identity, so equal pairs need the
        // same ConnectionState instance.
        if (!profile.equals(that.profile)) return false;
        return connectionState == that.connectionState;

    }

    @Override
    public int hashCode() {
        // Needs a non-null profile and state, as equals does. Example: profile hash 7 and state
        // hash 3 give 31*7+3 = 220.
        int result = profile.hashCode();
        result = 31 * result + connectionState.hashCode();
        return result;
    }
}
