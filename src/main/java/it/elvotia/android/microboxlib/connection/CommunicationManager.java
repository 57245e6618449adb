package it.elvotia.android.microboxlib.connection;

import android.content.Context;

/**
 * Sends the library's queued requests to the server. DefaultCommunicationManager is the one
 * implementation, created by MicroboxLibrary.configure.
 */
public interface CommunicationManager {
    void initialize(Context appContext);

    void startDispatch(boolean fast);

    boolean isConnected();
}
