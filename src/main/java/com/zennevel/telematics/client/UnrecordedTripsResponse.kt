/*
 * Gson-mapped server reply whose success flag decides whether the sent trips are deleted locally.
 */
package com.zennevel.telematics.client

import com.google.gson.annotations.SerializedName

class UnrecordedTripsResponse(
        @SerializedName("success")
        val success: Boolean)
