/*
 * Reports whether the telematics core connection is invalid.
 */
package com.zennevel.mydriveapp.sdkbridge

interface TelematicsCoreConnection {
    fun isConnectionInvalid(): Boolean
}
