package com.zennevel.mydriveapp.profile.scorecategories

data class ScoreCategoriesViewModel(
        val title: String?,
        val messageBeforeThreshold: String?,
        val showMessageBeforeThreshold: Boolean,
        val categoriesSelectable: Boolean,
        val pace: ScoreCategoryItem,
        val smoothness: ScoreCategoryItem
)
