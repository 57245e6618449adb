package com.zennevel.mydriveapp.accountstate

import com.zennevel.mydriveapp.widget.BottomSheetController

/**
 * Adapter to transform a float callback in a SlideListener type.
 */
internal class FloatCallbackAdapter(private val callback: (Float) -> Unit) : BottomSheetController.SlideListener {
    /**
     * Passes the slide offset to the callback unchanged.
     */
    override fun onSlide(offset: Float) {
        callback(offset)
    }
}
