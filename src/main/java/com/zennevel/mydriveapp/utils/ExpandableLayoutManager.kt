/*
 * Extends a linear layout manager so that rows inserted below existing ones are checked after a
 * short main-thread delay and brought into view, and so that smooth scrolls snap the target near
 * the top. Insertion handling and cancelAnimation share one pending Disposable. Each new insertion
 * disposes the previous pending check before scheduling its own.
 */
package com.zennevel.mydriveapp.utils

import android.content.Context
import android.graphics.PointF
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.view.View
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ExpandableLayoutManager(context: Context) : LinearLayoutManager(context) {

    companion object {
        private const val SCROLL_TO_BOTTOM_DELAY = 120L
        private const val VERTICAL_SCROLL_OFFSET = 24
    }

    private var disposable: Disposable? = null

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        // An insert at position 0 has no row above it to measure from, so it is ignored.
        if (positionStart == 0) return
        cancelAnimation()
        // The delay lets the new rows be laid out before their heights are read.
        disposable = Completable.complete()
                .delay(SCROLL_TO_BOTTOM_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    // Measuring starts at the bottom edge of the row just above the insertion. If
                    // that row has no view, nothing happens.
                    findViewByPosition(positionStart - 1)?.let { previousView ->
                        var bottom = previousView.top + previousView.height
                        stackFromEnd = true
                        // Adds each inserted row's height to the running bottom. A missing child
                        // stops measuring and scrolls to the row above the insertion instead.
                        for (index in positionStart until positionStart + itemCount) {
                            getChildAt(index)?.let {
                                bottom += it.height
                            } ?: run {
                                recyclerView.scrollToPosition(positionStart - 1)
                                return@subscribe
                            }
                        }
                        // If the summed bottom exceeds this manager's height (for example 900
                        // against 800), the new rows overflow, so the list scrolls to the row
                        // above them.
                        if (bottom > height) recyclerView.scrollToPosition(positionStart - 1)
                    }
                }
    }

    /**
     * Replaces the default scroller, so every smooth scroll snaps its target to the start with an
     * offset and a minimum duration.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = TopSnappedSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    fun cancelAnimation() {
        disposable?.dispose()
    }

    private inner class TopSnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@ExpandableLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        /**
         * Worked example: a view that needs dy -200 to reach the top gets -176 instead.
         */
        override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
            // Adds a fixed vertical offset to the snap position
            return super.calculateDyToMakeVisible(view, snapPreference) + VERTICAL_SCROLL_OFFSET
        }

        /**
         * Durations below 300 ms are raised to 300. For example, 120 becomes 300, while 450 is
         * kept.
         */
        override fun calculateTimeForScrolling(dx: Int): Int {
            // We make a minimum safety value
            val time = super.calculateTimeForScrolling(dx)
            val safetyValue = 300
            return if (time < safetyValue) safetyValue else time
        }
    }
}
