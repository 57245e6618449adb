package com.zennevel.mydriveapp.profile.scorecategories

import android.graphics.drawable.Drawable

interface ScoreCategoryDrawableProvider {
    fun getDisabledDrawable(): Drawable
    fun getBadDrawable(): Drawable
    fun getAverageDrawable(): Drawable
    fun getExpertDrawable(): Drawable
}
