/*
 * Supplies a ConnectionApi that does nothing. connect and disconnect complete at once, fetchDevice
 * emits whatever Device.FACTORY.empty() returns, and every observe method returns a stream that
 * completes without emitting. isConnected is false and getDeviceName is null. getDefault hands out
 * one shared object, and init leaves everything unchanged, so the order of calls does not matter.
 * The INSTANCE constant carries no state, since all members are static.
 */
package com.zennevel.connection;

import android.content.Context;

import com.zennevel.connection.Device;
import com.zennevel.movement.MovementInfo;
import com.zennevel.connector.connection.report.Reports;
import com.zennevel.connector.connection.settings.Settings;
import com.zennevel.connection.state.ConnectionState;
import com.zennevel.connection.api.trip.Trip2;
import rx.Completable;
import rx.Observable;
import rx.Single;

public enum ConnectionHolder {

    INSTANCE;

    /**
     * Built once when the enum class initialises and returned by every getDefault call; it keeps
     * no fields, so callers on different threads share no mutable state through it.
     */
    private static final ConnectionApi defaultImpl = new ConnectionApi() {
        @Override
        public Single<Device> fetchDevice(final String name) {
            return Single.just(Device.FACTORY.empty());
        }

        @Override
        public Completable connect(final int port, final String deviceName, final String signature) {
            return Completable.complete();
        }

        @Override
        public Completable disconnect(final String deviceName) {
            return Completable.complete();
        }

        @Override
        public Observable<Device> observeDevice(final String deviceName) {
            return Observable.empty();
        }

        @Override
        public Observable<ConnectionState> observeConnectionState() {
            // Emits no ConnectionState at all, not even NOT_CONNECTED, so a subscriber waiting for
            // a first value only ever sees completion.
            return Observable.empty();
        }

        @Override
        public Observable<Settings> observeSettings() {
            return Observable.empty();
        }

        @Override
        public Observable<MovementInfo> observeMovementState() {
            return Observable.empty();
        }

        @Override
        public Observable<Trip2> observeTrip() {
            return Observable.empty();
        }

        @Override
        public Observable<Reports.Report> observeReports() {
            return Observable.empty();
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public String getDeviceName() {
            // Callers must handle null here, because this implementation has no device name to
            // report.
            return null;
        }
    };

    public static void init(final Context context, final String signature, final String connectorVersion) {
        // The default implementation needs no initialisation.
    }

    public static ConnectionApi getDefault() {
        return defaultImpl;
    }

}
