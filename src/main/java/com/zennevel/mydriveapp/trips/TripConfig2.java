/*
 * Reads trip settings for other trip code: a minimum trip distance in kilometres from an integer
 * resource, and whether the drive SDK reports itself enabled.
 */
package com.zennevel.mydriveapp.trips;

import android.content.res.Resources;

import com.mydrive.axa.drivesave.R;
import com.zennevel.sdk.DriveSdk;

public class TripConfig2 {

  private final Resources resources;

  public TripConfig2(Resources resources) {
    this.resources = resources;
  }

  int getMinDistance() {
    return readMinDistance();
  }

  public boolean isEnabled() {
    return DriveSdk.isEnabled();
  }

  private int readMinDistance() {
    return resources.getInteger(R.integer.min_distance_in_km);
  }

}
