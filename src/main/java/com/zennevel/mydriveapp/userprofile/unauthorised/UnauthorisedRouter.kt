/*
 * Contract for navigating onward from an activity after unauthorised-client handling.
 */
package com.zennevel.mydriveapp.userprofile.unauthorised

import android.app.Activity

interface UnauthorisedRouter {
    fun gotoNext(activity: Activity)
}
