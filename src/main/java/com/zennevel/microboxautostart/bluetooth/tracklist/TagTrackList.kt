package com.zennevel.microboxautostart.bluetooth.tracklist

import com.zennevel.connection.api.trip.Trip2

/** The trips a tag had stored, read in one go. */
class TagTrackList(val tracks: List<Trip2>)
