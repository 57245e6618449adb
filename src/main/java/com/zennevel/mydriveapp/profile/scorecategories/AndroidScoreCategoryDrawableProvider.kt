/*
 * Supplies the smiley icons for score categories, loading each one from Android resources through
 * the context on every call. Bad, average and expert map to the sad, neutral and happy icons, and
 * the disabled state reuses the neutral icon tinted with the disabled-stats color.
 */
package com.zennevel.mydriveapp.profile.scorecategories

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import com.mydrive.axa.drivesave.R

class AndroidScoreCategoryDrawableProvider(private val context: Context) : ScoreCategoryDrawableProvider {
    override fun getDisabledDrawable(): Drawable {
        // mutate() gives this instance its own state, so the tint does not carry over to other
        // uses of the neutral icon.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ico_smiley_neutral)!!.mutate()

        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.profile_disabled_stats))

        return drawable
    }

    override fun getBadDrawable(): Drawable {
        return ContextCompat.getDrawable(context, R.drawable.ico_smiley_sad)!!
    }

    override fun getAverageDrawable(): Drawable {
        return ContextCompat.getDrawable(context, R.drawable.ico_smiley_neutral)!!
    }

    override fun getExpertDrawable(): Drawable {
        return ContextCompat.getDrawable(context, R.drawable.ico_smiley_happy)!!
    }
}
