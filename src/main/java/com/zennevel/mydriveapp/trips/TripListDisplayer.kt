/*
 * Drives the trip list screen's views. bind injects them from a root view and wires up the
 * adapter, layout manager and recycle hook, so it must run before any other method. The other
 * methods toggle the refresh and loading-more indicators, swap between the list and the empty
 * view, and pass scroll and pull-to-refresh events to callers.
 */
package com.zennevel.mydriveapp.trips

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.trips.list.TripListAdapter
import com.zennevel.mydriveapp.trips.list.TripListViewHolder

class TripListDisplayer(
    private val tripListAdapter: TripListAdapter,
    private val layout: LinearLayoutManager
) {
  @BindView(R.id.trip_list_swipe_refresh)
  lateinit var swipeRefreshLayout: SwipeRefreshLayout
  @BindView(R.id.trip_list)
  lateinit var tripRecyclerView: RecyclerView
  @BindView(R.id.no_trips)
  lateinit var noTripsView: View

  /**
   * Each recycled holder is cleared; the cast expects the adapter to create only
   * TripListViewHolder instances.
   */
  private val recycleListener = RecyclerView.RecyclerListener { holder ->
    (holder as TripListViewHolder).clearView()
  }

  fun bind(rootView: View) {
    ButterKnife.bind(this, rootView)
    tripRecyclerView.adapter = tripListAdapter
    tripRecyclerView.layoutManager = layout
    // Tells the RecyclerView that content changes don't alter its own size, so it can skip
    // relayout of itself.
    tripRecyclerView.setHasFixedSize(true)

    tripRecyclerView.setRecyclerListener(recycleListener)
  }

  fun showRefreshing() {
    swipeRefreshLayout.isRefreshing = true
  }

  fun hideRefreshing() {
    swipeRefreshLayout.isRefreshing = false
  }

  fun scrollToBottom() {
    // Scrolls to the adapter's last item; with an itemCount of 10 that is position 9.
    tripRecyclerView.layoutManager!!.scrollToPosition(tripListAdapter.itemCount - 1)
  }

  fun updateTripList(viewModels: List<TripListViewHolder.ViewModel>) {
    tripListAdapter.updateTripList(viewModels)
  }

  fun showLoadingMore() {
    tripListAdapter.showLoadingMore()
  }

  fun hideLoadingMore() {
    tripListAdapter.hideLoadingMore()
  }

  fun showTripList() {
    noTripsView.visibility = View.GONE
    swipeRefreshLayout.visibility = View.VISIBLE
  }

  fun showNoTripsView() {
    noTripsView.visibility = View.VISIBLE
    swipeRefreshLayout.visibility = View.GONE
  }

  fun removeItemAt(position: Int) = tripListAdapter.removeItemAt(position)

  fun doOnScroll(onScroll: (dx: Int, dy: Int, lastVisibleItemPosition: Int, totalItemCount: Int) -> Unit) {
    val onScrollListener = object : RecyclerView.OnScrollListener() {
      override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)

        // Reads the position from the view's current layout manager, which bind set to the
        // injected LinearLayoutManager.
        val lastVisibleItemPosition = (tripRecyclerView.layoutManager as LinearLayoutManager)
            .findLastVisibleItemPosition()
        val totalItemCount = tripRecyclerView.layoutManager!!.itemCount
        onScroll(dx, dy, lastVisibleItemPosition, totalItemCount)
      }
    }

    // Each call adds one more listener, and none are removed here.
    tripRecyclerView.addOnScrollListener(onScrollListener)
  }

  fun doOnRefreshEvent(onRefreshEvent: () -> Unit) {
    // Unlike scrolling, this replaces any earlier refresh listener.
    swipeRefreshLayout.setOnRefreshListener { onRefreshEvent() }
  }
}
