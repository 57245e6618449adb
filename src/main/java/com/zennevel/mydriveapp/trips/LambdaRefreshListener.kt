/*
 * Adapts a plain Kotlin function to SwipeRefreshLayout's refresh listener, calling it on every
 * refresh.
 */
package com.zennevel.mydriveapp.trips

import android.support.v4.widget.SwipeRefreshLayout

internal class LambdaRefreshListener(private val callback: () -> Unit) : SwipeRefreshLayout.OnRefreshListener {

  override fun onRefresh() {
    callback()
  }
}
