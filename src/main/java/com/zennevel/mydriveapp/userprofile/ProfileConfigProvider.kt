/*
 * Adapts the shared config classes to the profile code's ProfileSettings and ProfileTranslations
 * interfaces. Settings takes the multiple-account flag from ApplicationSettings and the
 * last-connected date format from ContractSettings. Translations forwards every string request to
 * a single ContractTranslations built from the context. Neither class stores any values of its
 * own, so each call delegates to the wrapped object.
 */
package com.zennevel.mydriveapp.userprofile

import android.content.Context
import com.zennevel.config.ApplicationSettings
import com.zennevel.config.ContractSettings
import com.zennevel.config.ContractTranslations

class ProfileConfigProvider {
        class Settings(
            private val applicationSettings: ApplicationSettings,
            private val contractSettings: ContractSettings
                                                   ) :  ProfileSettings {
            /**
             * This secondary constructor builds both config objects from the same context, while
             * the primary constructor lets callers pass in ready-made instances.
             */
            constructor(context: Context) : this(
                ApplicationSettings(context),
                ContractSettings(context)
                                                                            )

            override fun multipleProfiles(): Boolean = applicationSettings.isMultipleAccountSupport

            override fun lastConnectedDateFormat(): String = contractSettings.lastConnectedDateFormat
        }

        class Translations(context: Context) :  ProfileTranslations {
            private val contractTranslations = ContractTranslations(context)

            override fun manageProfiles(): String =
                contractTranslations.manageUsers
            override fun tagSwitchDialogTitle(): String =
                contractTranslations.tagSwitchDialogTitle
            override fun tagSwitchDialogText(): String =
                contractTranslations.tagSwitchDialogText
            override fun actionDeniedDialogTitle(): String =
                contractTranslations.actionDeniedDialogTitle
            override fun actionDeniedDialogMessage(): String =
                contractTranslations.actionDeniedDialogMessage
            override fun accountSuspendedMessage(): String =
                contractTranslations.accountSuspendedMessage

            /**
             * Passes the date string unchanged to ContractTranslations.getLastConnected and
             * returns whatever text it produces.
             */
            override fun lastConnected(date: String): String = contractTranslations.getLastConnected(date)
        }
    }
