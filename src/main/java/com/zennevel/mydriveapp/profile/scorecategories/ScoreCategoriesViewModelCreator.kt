/*
 * Turns ProfileData into the view model shown for score categories.
 */
package com.zennevel.mydriveapp.profile.scorecategories

import com.zennevel.mydriveapp.profile.ProfileData

interface ScoreCategoriesViewModelCreator {
    fun createFrom(profileData: ProfileData): ScoreCategoriesViewModel
}
