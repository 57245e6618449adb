/*
 * Fills one status-screen row with the tag battery state. The constructor binds the row's child
 * views from rootView through ButterKnife. After that, the display methods set the title, icon,
 * tint and value text for a low, normal or unknown level. The last-seen line is shown or hidden
 * separately through displayLastSeen and hideLastSeen. Low uses the status_incorrect colour,
 * normal uses status_correct and unknown uses status_grey. Each of the three leaves the chevron
 * invisible.
 */
package com.zennevel.mydriveapp.status.tagbattery

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.mydrive.axa.drivesave.R
import com.zennevel.battery.TagBatteryLevel
import com.zennevel.config.StatusCheckScreenSettings
import com.zennevel.config.StatusCheckScreenTranslations
import com.zennevel.mydriveapp.utils.LocaleSettings
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class TagBatteryStatusDisplayer(
    private val translations: StatusCheckScreenTranslations, settings: StatusCheckScreenSettings, rootView: View,
    localeProvider: LocaleSettings) {

    /**
     * These views are set by ButterKnife.bind in init, matched by id within rootView.
     */
    @BindView(R.id.status_icon) lateinit var icon: ImageView
    @BindView(R.id.status_title) lateinit var title: TextView
    @BindView(R.id.status_value) lateinit var value: TextView
    @BindView(R.id.status_description) lateinit var description: TextView
    @BindView(R.id.status_chevron) lateinit var chevron: View
    private val context = rootView.context
    /**
     * Built once from the configured pattern, with the locale from LocaleSettings, so names in the
     * formatted time follow that locale.
     */
    private val formatter = DateTimeFormat.forPattern(settings.tagBatteryLastUpdatedDateTimeFormat).withLocale(localeProvider.locale)

    init {
        // This must run during construction; until it does, reading any lateinit view throws.
        ButterKnife.bind(this, rootView)
    }

    /**
     * The icon and the value text share the status_incorrect tint. The label still comes from
     * textForLevel, so it names whatever level is passed in.
     */
    fun displayLowBattery(tagBatteryLevel: TagBatteryLevel) {
        title.setText(translations.getTagBatteryTitle())
        icon.setImageResource(R.drawable.status_tag_battery_low)
        icon.setColorFilter(ContextCompat.getColor(context, R.color.status_incorrect))
        value.setText(textForLevel(tagBatteryLevel))
        value.setTextColor(ContextCompat.getColor(context, R.color.status_incorrect))
        chevron.visibility = View.INVISIBLE
    }

    /**
     * Same layout as the low case, but with the normal drawable and the status_correct tint.
     */
    fun displayNormalBattery(tagBatteryLevel: TagBatteryLevel) {
        title.setText(translations.getTagBatteryTitle())
        icon.setImageResource(R.drawable.status_tag_battery_normal)
        icon.setColorFilter(ContextCompat.getColor(context, R.color.status_correct))
        value.setText(textForLevel(tagBatteryLevel))
        value.setTextColor(ContextCompat.getColor(context, R.color.status_correct))
        chevron.visibility = View.INVISIBLE
    }

    /**
     * Reuses the normal drawable with a grey tint and the unknown translation, so no level is
     * needed and textForLevel cannot throw here.
     */
    fun displayUnknownBattery() {
        title.setText(translations.getTagBatteryTitle())
        icon.setImageResource(R.drawable.status_tag_battery_normal)
        icon.setColorFilter(ContextCompat.getColor(context, R.color.status_grey))
        value.setText(translations.getTagBatteryUnknown())
        value.setTextColor(ContextCompat.getColor(context, R.color.status_grey))
        chevron.visibility = View.INVISIBLE
    }

    fun displayLastSeen(lastCheckedTime: DateTime) {
        // Set visible on every call, which undoes an earlier hideLastSeen.
        description.visibility = View.VISIBLE
        description.setText(lastUpdatedString(lastCheckedTime))
    }

    fun hideLastSeen() {
        // GONE also frees the row's layout space, unlike the INVISIBLE chevron.
        description.visibility = View.GONE
    }

    private fun lastUpdatedString(time: DateTime): String {
        // The time is formatted first, then inserted into the translated last-updated sentence.
        return translations.formatTagBatteryLastUpdated(time.toString(formatter))
    }

    private fun textForLevel(level: TagBatteryLevel): String {
        // A level other than these four throws, which makes displayLowBattery or
        // displayNormalBattery fail for that level.
        return when (level) {
            TagBatteryLevel.LOW -> translations.tagBatteryLow
            TagBatteryLevel.MEDIUM -> translations.tagBatteryMedium
            TagBatteryLevel.NORMAL -> translations.tagBatteryNormal
            TagBatteryLevel.HIGH -> translations.tagBatteryHigh
            else -> throw IllegalArgumentException("${level.name} is an unhandled battery level")
        }
    }

}
