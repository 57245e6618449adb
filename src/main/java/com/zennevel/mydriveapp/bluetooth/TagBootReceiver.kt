/*
 * Declares one operation that registers this receiver against a supplied Android Context.
 */
package com.zennevel.mydriveapp.bluetooth

import android.content.Context

interface TagBootReceiver {
  fun register(context: Context)
}
