/*
 * Reads score-freeze notification settings and texts through ConfigLoader using dotted keys of the
 * form notificationKey.group.field. The day count and action sit under the settings group, and the
 * title and message under translations. Each public getter composes its key, then delegates to one
 * of the two ConfigLoader reads with the stored context.
 */
package com.zennevel.mydriveapp.notification.scorefreeze

import android.content.Context
import com.zennevel.mydriveapp.utils.ConfigLoader

class ScoreFreezeNotificationConfigProvider(private val context: Context) {

    private val settingsKey = "settings"
    private val translationsKey = "translations"

    private val numberOfDaysKey = "number_of_days"
    private val actionKey = "action"

    private val titleKey = "title"
    private val messageKey = "message"

    /**
     * For notificationKey "weekly" this reads the integer at "weekly.settings.number_of_days".
     */
    fun getNumberOfDays(notificationKey: String): Int {
        val configKey = getConfigKey(notificationKey, settingsKey, numberOfDaysKey)
        return getConfigInt(configKey)
    }

    fun getAction(notificationKey: String): String {
        val configKey = getConfigKey(notificationKey, settingsKey, actionKey)
        return getConfigString(configKey)
    }

    fun getTitle(notificationKey: String): String {
        val configKey = getConfigKey(notificationKey, translationsKey, titleKey)
        return getConfigString(configKey)
    }

    fun getMessage(notificationKey: String): String {
        val configKey = getConfigKey(notificationKey, translationsKey, messageKey)
        return getConfigString(configKey)
    }

    /**
     * Joins the parts with dots and no escaping, so a notificationKey that contains a dot adds
     * extra path segments.
     */
    private fun getConfigKey(rootKey: String, parentKey: String, objectKey: String): String {
        return "$rootKey.$parentKey.$objectKey"
    }

    private fun getConfigString(configKey: String) = ConfigLoader.getString(context, configKey)

    private fun getConfigInt(configKey: String) = ConfigLoader.getInt(context, configKey)
}
