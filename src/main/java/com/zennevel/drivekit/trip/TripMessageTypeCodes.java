/*
 * Maps a message type name to its integer code, giving 0 for any unlisted name; a null name throws
 * NullPointerException from the string switch.
 */
package com.zennevel.drivekit.trip;

public class TripMessageTypeCodes {

  public static int codeOf(String type) {
    switch (type) {
      case "speed162kph":
        return 2;
      case "speed130kph":
        return 1;
      case "acceleration":
        return 3;
      case "braking":
        return 4;
      case "long":
        return 8;
      case "good":
        return 10;
      case "congested":
        return 20;
      default:
        return 0;
    }
  }
}
