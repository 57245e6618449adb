/*
 * Rates a trip score by its sign alone: negative is BAD, positive GOOD, zero or NaN AVERAGE, and
 * fromScore never returns NOT_AVAILABLE.
 */
package com.zennevel.mydriveapp.trips;

public enum TripRating {
  NOT_AVAILABLE,
  BAD,
  AVERAGE,
  GOOD;

  public static TripRating fromScore(float score) {
    if (score < 0) {
      return BAD;

    } else if (score > 0) {
      return GOOD;

    } else {
      return AVERAGE;
    }
  }

}
