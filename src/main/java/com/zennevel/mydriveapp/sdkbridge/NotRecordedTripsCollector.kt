/*
 * Contract for turning a tag's track list into stored not-recorded trips.
 */
package com.zennevel.mydriveapp.sdkbridge

import com.zennevel.microboxautostart.bluetooth.tracklist.TagTrackList

interface NotRecordedTripsCollector {
    fun collectAndSaveNotRecordedTrips(tagTrackPackage: TagTrackList)
}
