package com.zennevel.mydriveapp.profile.scorecategories

import android.graphics.drawable.Drawable
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategory
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategoryRange

data class ScoreCategoryItem(
        val label: String?,
        val drawable: Drawable,
        val category: ScoreCategory,
        val range: ScoreCategoryRange
)
