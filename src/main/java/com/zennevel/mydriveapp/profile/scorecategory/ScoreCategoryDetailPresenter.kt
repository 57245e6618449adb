/*
 * Sets up the screen for one view model: it shows a close icon, renders the view model through the
 * displayer and clears the title.
 */
package com.zennevel.mydriveapp.profile.scorecategory

import com.zennevel.mydriveapp.home.ToolbarDisplayer

class ScoreCategoryDetailPresenter(
        private val activity: ScoreCategoryDetailActivity,
        private val displayer: ScoreCategoryDetailDisplayer,
        private val toolbarDisplayer: ToolbarDisplayer) {

    fun startPresenting(viewModel: ScoreCategoryDetailViewModel) {
        toolbarDisplayer.showCloseIcon()
        displayer.display(viewModel)

        // Pressing the close icon ends the activity.
        toolbarDisplayer.setNavigationClickListener(activity::finish)
        toolbarDisplayer.setTitle("")
    }
}
