package com.zennevel.mydriveapp.trips

import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.mydrive.axa.drivesave.R

/**
 * The view shown in place of the list when there are no trips: a title, a message, a button to
 * record a trip, and pull to refresh.
 */
class NoTripsDisplayer {
    @BindView(R.id.no_trip_swipe_refresh) lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.no_trips_record_trip) lateinit var recordTrip: Button
    @BindView(R.id.no_trips_title) lateinit var title: TextView
    @BindView(R.id.no_trips_message) lateinit var message: TextView

    fun bind(rootView: View) {
        ButterKnife.bind(this, rootView)
    }

    fun show(title: String, message: String, recordText: String, showRecordButton: Boolean) {
        this.title.text = title
        this.message.text = message
        recordTrip.text = recordText
        recordTrip.visibility = if (showRecordButton) View.VISIBLE else View.GONE
        swipeRefreshLayout.isRefreshing = false
    }

    fun doOnRecordTrip(onRecord: () -> Unit) {
        recordTrip.setOnClickListener { onRecord() }
    }

    fun doOnRefreshEvent(onRefreshEvent: () -> Unit) {
        swipeRefreshLayout.setOnRefreshListener { onRefreshEvent() }
    }
}
