/*
 * A trip list row that shows either a progress spinner in the brand colour while more trips load,
 * or a dot when they don't. ButterKnife binds both views when the holder is built. bind() then
 * uses the ViewModel flag to pick which view is visible.
 */
package com.zennevel.mydriveapp.trips.list

import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ProgressBar
import butterknife.BindView
import butterknife.ButterKnife
import com.mydrive.axa.drivesave.R

class TripListViewHolderLoadingMore(itemView: View): TripListViewHolder(itemView) {

    @BindView(R.id.trip_list_item_dot) lateinit var dot: View
    @BindView(R.id.trip_list_item_loading) lateinit var progressBar: ProgressBar

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(viewModel: ViewModel) {
        if (viewModel.loadingMore) {
            val drawable = progressBar.indeterminateDrawable
            // Sets the tint again on each bind. SRC_IN swaps the spinner's colours for the brand
            // colour but keeps its shape and alpha.
            drawable.setColorFilter(ContextCompat.getColor(progressBar.context, R.color.brand_colour), PorterDuff.Mode.SRC_IN)
            showLoadingMore()
        } else {
            showDot()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space, so the row keeps its size when it
     * switches between states.
     */
    private fun showLoadingMore() {
        progressBar.visibility = View.VISIBLE
        dot.visibility = View.INVISIBLE
    }

    private fun showDot() {
        progressBar.visibility = View.INVISIBLE
        dot.visibility = View.VISIBLE
    }

    /**
     * The LOADING_MORE type tells the adapter which holder to use for this row. loadingMore is a
     * var, so the same model can switch state before the next bind.
     */
    data class ViewModel(var loadingMore: Boolean): TripListViewHolder.ViewModel {
        override fun type(): ViewType {
            return ViewType.LOADING_MORE
        }

    }
}
