package com.zennevel.mydriveapp.trips

import com.zennevel.config.TripListTranslations
import com.zennevel.mydriveapp.home.ToolbarDisplayer

/**
 * Puts the trip list's configured title in the toolbar.
 */
class TripListTitle {
    fun show(toolbarDisplayer: ToolbarDisplayer, translations: TripListTranslations) {
        toolbarDisplayer.setTitle(translations.screenTitle)
    }
}
