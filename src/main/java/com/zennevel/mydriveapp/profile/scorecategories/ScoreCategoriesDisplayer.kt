/*
 * Shows the score categories and, through the supplied handler, reports which category the user
 * picked along with its range; hideCategories takes them off screen.
 */
package com.zennevel.mydriveapp.profile.scorecategories

import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategory
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategoryRange

interface ScoreCategoriesDisplayer {
    fun display(viewModel: ScoreCategoriesViewModel, handler: OnCategorySelectedEventHandler)
    fun hideCategories()

    interface OnCategorySelectedEventHandler {
        fun onCategorySelected(category: ScoreCategory, categoryRange: ScoreCategoryRange)
    }
}
