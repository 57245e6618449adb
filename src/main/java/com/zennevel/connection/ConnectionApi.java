/*
 * Declares the device connection contract as RxJava 1 types: connect and disconnect return a
 * Completable, fetchDevice returns a Single, and device, connection state, movement, trip, report
 * and settings updates arrive as Observable streams. isConnected and getDeviceName answer
 * synchronously, without subscribing to anything.
 */
package com.zennevel.connection;

import com.zennevel.connection.Device;
import com.zennevel.movement.MovementInfo;
import com.zennevel.connector.connection.report.Reports;
import com.zennevel.connector.connection.settings.Settings;
import com.zennevel.connection.state.ConnectionState;
import com.zennevel.connection.api.trip.Trip2;
import rx.Completable;
import rx.Observable;
import rx.Single;

public interface ConnectionApi {

    Completable connect(final int port, final String deviceName, final String signature);

    Single<Device> fetchDevice(final String name);

    Completable disconnect(final String deviceName);

    Observable<Device> observeDevice(final String deviceName);

    Observable<ConnectionState> observeConnectionState();

    Observable<MovementInfo> observeMovementState();

    Observable<Trip2> observeTrip();

    Observable<Reports.Report> observeReports();

    Observable<Settings> observeSettings();

    boolean isConnected();

    String getDeviceName();
}
