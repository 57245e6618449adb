/*
 * Receives trip points, the end of a trip with a position, and plain location updates.
 */
package it.elvotia.android.microboxlib.tracking;

import android.location.Location;

import it.elvotia.android.microboxlib.database.Trip2;

public interface TrackingListener {

	public void onTrackEnd(Trip2 travel, Location position);
	
	public void onTrackPoint(Trip2 travel, Location position);
	
	public void onLocation(Location position);
	
}
