/*
 * Builds the score-categories view model from profile data, using configured translations,
 * cut-offs from ProfileSettingsProvider and icons from a ScoreCategoryDrawableProvider. Pace and
 * smoothness each become an item with a label, an icon and a range. The same two cut-offs decide
 * both the range and the icon. The minimum distance decides whether the icons are disabled and
 * whether the before-threshold message is shown.
 */
package com.zennevel.mydriveapp.profile.scorecategories

import android.graphics.drawable.Drawable
import com.zennevel.config.ProfileScreenTranslations
import com.zennevel.config.ScoreCategoryPaceTranslations
import com.zennevel.config.ScoreCategorySmoothnessTranslations
import com.zennevel.mydriveapp.profile.ProfileData
import com.zennevel.mydriveapp.profile.ProfileSettingsProvider
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategory
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategoryRange

class DynamicConfigScoreCategoriesViewModelCreator(
        private val profileSettingsProvider: ProfileSettingsProvider,
        private val profileScreenTranslations: ProfileScreenTranslations,
        private val paceTranslations: ScoreCategoryPaceTranslations,
        private val smoothnessTranslations: ScoreCategorySmoothnessTranslations,
        private val scoreCategoryDrawableProvider: ScoreCategoryDrawableProvider
) : ScoreCategoriesViewModelCreator {
    override fun createFrom(profileData: ProfileData): ScoreCategoriesViewModel {
        val title = profileScreenTranslations.scoreCategoriesTitle
        val paceCategoryItem = ScoreCategoryItem(
                paceTranslations.label,
                getDrawableFor(profileData.pace, profileData.distance),
                ScoreCategory.PACE,
                categoryRangeFor(profileData.pace)
        )
        val smoothnessCategoryItem = ScoreCategoryItem(
                smoothnessTranslations.label,
                getDrawableFor(profileData.smoothness, profileData.distance),
                ScoreCategory.SMOOTHNESS,
                categoryRangeFor(profileData.smoothness)
        )

        // After the message come whether to show it and then whether the driven distance has
        // reached the minimum, followed by the pace and smoothness items.
        return ScoreCategoriesViewModel(
                title,
                profileScreenTranslations.scoreCategoriesMessageBeforeThreshold,
                showMessageBeforeThreshold(profileData),
                !distanceLessThanThreshold(profileData.distance),
                paceCategoryItem,
                smoothnessCategoryItem
        )
    }

    private fun categoryRangeFor(categoryScore: Float): ScoreCategoryRange {
        // The provider's first two destructured components serve as the cut-offs, and the
        // comparisons are strict: with 40 and 70, a score of 55 is AVERAGE and a score of exactly
        // 70 is EXPERT.
        val (bad, average) = profileSettingsProvider

        return when {
            categoryScore < bad -> ScoreCategoryRange.BAD
            categoryScore < average -> ScoreCategoryRange.AVERAGE
            else -> ScoreCategoryRange.EXPERT
        }
    }

    /**
     * True only while the distance is below the minimum and the message translation is neither
     * null nor empty.
     */
    private fun showMessageBeforeThreshold(profileData: ProfileData)
            = distanceLessThanThreshold(profileData.distance) && !profileScreenTranslations.scoreCategoriesMessageBeforeThreshold.isNullOrEmpty()

    private fun getDrawableFor(categoryScore: Float, distance: Float): Drawable {
        // Below the distance threshold the score is not meaningful yet, so show the disabled icon
        if (distanceLessThanThreshold(distance)) {
            return scoreCategoryDrawableProvider.getDisabledDrawable()
        }

        // Uses the same cut-offs and ordering as categoryRangeFor, so an enabled icon matches the
        // item's range.
        val (bad, average) = profileSettingsProvider

        return when {
            categoryScore < bad -> scoreCategoryDrawableProvider.getBadDrawable()

            categoryScore < average -> scoreCategoryDrawableProvider.getAverageDrawable()

            else -> scoreCategoryDrawableProvider.getExpertDrawable()
        }
    }

    /**
     * A distance equal to minDistance counts as reaching the threshold.
     */
    private fun distanceLessThanThreshold(distance: Float) = distance < profileSettingsProvider.minDistance
}
