package com.zennevel.mydriveapp.trips;

/**
 * Supplies three int color values, one each for the low, medium and high levels.
 */
public interface TripColorThresholds {
  int getLowColor();

  int getMediumColor();

  int getHighColor();
}
