/*
 * Package-private trip statistics: countMessagesOfType tallies messages with a matching numeric
 * type, and ratingFor picks a fixed rating from the trip's failure reason.
 */
package com.zennevel.drivekit.trip;

import java.util.List;

public class TripMetrics {

  /* package */ static int countMessagesOfType(List<TripMessage> tripMessages, int messageType) {
    int messageCount = 0;
    for (TripMessage tripMessage : tripMessages) {
      // messages of type 0 are never counted
      if (tripMessage.getMessageType() == 0) {
        continue;
      }
      // Because type 0 is skipped above, asking for type 0 always yields 0.
      if (tripMessage.getMessageType() == messageType) {
        messageCount++;
      }
    }

    return messageCount;
  }

  /* package */ static int ratingFor(Trip trip) {
    // No reason gives 40, "Train trip" gives 1, and any other reason gives 20.
    if (trip.getFailureReason() != null) {
      if (trip.getFailureReason().equals("Train trip")) {
        return 1;
      }

      return 20;
    }

    return 40;
  }
}
