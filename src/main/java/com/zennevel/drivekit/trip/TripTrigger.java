package com.zennevel.drivekit.trip;

/**
 * Possible reasons for the current trip being stopped or discarded.
 */
public enum TripTrigger {
  /**
   * Declaration order fixes ordinal(), so reordering or inserting constants shifts existing
   * values.
   */
  NONE,
  STOPPED_SILENCED,
  STOPPED_NOT_MOVING,
  STOPPED_GPS_SERVICE_DISABLED,
  STOPPED_GPS_OUT_OF_SERVICE,
  TRIP_DELETED_AS_TOO_SHORT,
  STOPPED_SUSPENDED,
}
