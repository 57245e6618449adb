/*
 * Builds the labelled entries shown on the information and settings screens, one entry per integer
 * resource id. The companion `create` reads the version name, language label, analytics flag,
 * portal URL and translation objects once and fixes them in the factory. `setActiveUser` supplies
 * the profile that the name and email entries read later. `createListItemFromId` then sends each
 * id to one private builder method. Values taken from `DriveSdk` are read again on every call,
 * while the values captured in `create` stay as they were when the factory was made.
 */
package com.zennevel.mydriveapp.utils

import android.content.res.Resources
import com.mydrive.axa.drivesave.R
import com.zennevel.config.SettingsScreenTranslations
import com.zennevel.config.InformationScreenTranslations as InformationTranslations
import com.zennevel.mydriveapp.adapter.Adapter as NavigationDrawerTranslations
import com.zennevel.mydriveapp.adapter.NavigationTranslations
import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication
import com.zennevel.mydriveapp.mydriveclasses.TreeNode as MyDriveListItem
import com.zennevel.mydriveapp.mydriveclasses.TreeNodeBuilder as MyDriveListItemBuilder
import com.zennevel.mydriveapp.userprofile.UserProfile2 as Profile
import com.zennevel.sdk.DriveSdk

/**
 * The constructor is private, so instances come from `create`. Every constructor value is a `val`,
 * which means a change of language, analytics consent or portal URL shows up only in a factory
 * created after that change.
 */
open class MyDriveListItemFactory private constructor(
    private val resources: Resources,
    private val appVersionName: String,
    private val currentLanguage: String,
    private val analyticsEnabled: Boolean,
    private val customerPortalUrl: String,
    private val navigationDrawerTranslations: NavigationDrawerTranslations,
    private val informationScreenTranslations: InformationTranslations,
    private val settingsScreenTranslations: SettingsScreenTranslations
) {

    /**
     * This stays null until `setActiveUser` is called. Until then the name and email entries pass
     * a null key to the builder.
     */
    private var profile: Profile? = null

    companion object {
        @JvmStatic
        fun create(app: MyDriveApplication): MyDriveListItemFactory {
            val context = app.applicationContext
            val resources = context.resources
            val appVersionName = AnalyticsInitializer.getVersionName(context)
            // The lookup key is "locales." followed by the active locale, so a locale of "de"
            // looks up "locales.de". The resulting string becomes the key shown on the language
            // entry.
            val currentLanguage =
                ConfigLoader.getString(app, "locales." + LocalePrefs.getActiveLocale(app))
            // If the user has never stored an "analytics_accept" preference, the flag counts as
            // true.
            val analyticsEnabled = PreferencesHelper.getBoolean(context, "analytics_accept", true)
            // An empty URL here makes `createListItemFromId` return a bare item instead of the
            // customer portal entry.
            val customerPortalUrl = app.phoneNumberHelper.customerPortalUrl
            val navigationDrawerTranslations = NavigationTranslations.ContextTranslations(context)
            // information screen texts are read from the configuration
            val informationScreenTranslations = InformationTranslations(context)
            val settingsScreenTranslations = SettingsScreenTranslations(context)

            // Each collected value is passed in the same order as the constructor's parameters.
            return MyDriveListItemFactory(
                resources,
                appVersionName,
                currentLanguage,
                analyticsEnabled,
                customerPortalUrl,
                navigationDrawerTranslations,
                informationScreenTranslations,
                settingsScreenTranslations
            )
        }
    }

    /**
     * Call this before building the name or email entries. It replaces any earlier profile, and it
     * does not change items that were already built.
     */
    fun setActiveUser(profile: Profile){
        this.profile = profile
    }

        /**
         * The `when` compares `id` with each resource integer from top to bottom and takes the
         * first match. Each comparison calls `getInteger`, so a late match costs several resource
         * lookups. If two resources held the same integer, only the earlier branch could ever run.
         * An id that matches no branch gets a builder with no label, key, depth or position set.
         */
        open fun createListItemFromId(id: Int): MyDriveListItem {
            return when (id) {
                resources.getInteger(R.integer.information_fragment_layout_group_account) -> createItemForAccount()
                resources.getInteger(R.integer.information_fragment_layout_item_name) -> createItemForName()
                resources.getInteger(R.integer.information_fragment_layout_item_email) -> createItemForEmail()
                resources.getInteger(R.integer.information_fragment_layout_item_sub_id) -> createItemForSubID()
                resources.getInteger(R.integer.information_fragment_layout_item_client_id) -> createItemForClientID()
                resources.getInteger(R.integer.information_fragment_layout_group_help) -> createItemForHelp()
                resources.getInteger(R.integer.information_fragment_layout_item_contact) -> createItemForContact()
                resources.getInteger(R.integer.information_fragment_layout_item_accident_checklist) -> createItemForAccidentChecklist()
                resources.getInteger(R.integer.information_fragment_layout_item_emergency_contacts) -> createItemForEmergencyContacts()
                resources.getInteger(R.integer.information_fragment_layout_item_faq) -> createItemForFAQ()
                resources.getInteger(R.integer.information_fragment_layout_item_terms_and_conditions) -> createItemForTermsAndConditions()
                // Even with a matching id, an empty portal URL gives the same bare item as an
                // unknown id, so callers cannot tell the two cases apart by the result.
                resources.getInteger(R.integer.information_fragment_layout_item_customer_portal) -> if (customerPortalUrl.isNotEmpty()) {
                    createItemForCustomerPortal()
                } else {
                    MyDriveListItemBuilder().build()
                }

                resources.getInteger(R.integer.information_fragment_layout_item_data_terms) -> createItemForDataTerms()
                resources.getInteger(R.integer.information_fragment_layout_group_about_app) -> createItemForAboutApp()
                resources.getInteger(R.integer.information_fragment_layout_item_version) -> createItemForVersion()
                resources.getInteger(R.integer.information_fragment_layout_item_data_protection) -> createItemForDataProtection()
                resources.getInteger(R.integer.information_fragment_layout_item_roadside_assistance) -> createItemForRoadsideAssistance()
                resources.getInteger(R.integer.settings_fragment_layout_group_preferences) -> createItemForPreferences()
                resources.getInteger(R.integer.settings_fragment_layout_item_language) -> createItemForLanguage()
                resources.getInteger(R.integer.settings_fragment_layout_item_unit) -> createItemForUnit()
                resources.getInteger(R.integer.settings_fragment_layout_item_mute_notifications) -> createItemForMuteNotifications()
                resources.getInteger(R.integer.settings_fragment_layout_item_autostart) -> createItemForAutostart()
                resources.getInteger(R.integer.settings_fragment_layout_item_wifi_only) -> createItemForWifiOnly()
                resources.getInteger(R.integer.settings_fragment_layout_item_app_status_check) -> createItemForAppStatusCheck()
                resources.getInteger(R.integer.settings_fragment_layout_item_battery_threshold) -> createItemForBatteryThreshold()
                resources.getInteger(R.integer.settings_fragment_layout_item_analytics_tracking) -> createItemForAnalyticsTracking()
                resources.getInteger(R.integer.settings_fragment_layout_item_flush_gps) -> createItemForFlushGPS()

                // Logout is the last branch tried before the `else` fallback.
                resources.getInteger(R.integer.settings_fragment_layout_item_logout) -> createItemForLogout()
                else -> MyDriveListItemBuilder().build()
            }
        }

        /**
         * Across this factory, depth 0 goes with entries that carry only a label, with no key and
         * no position.
         */
        private fun createItemForAccount(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.info_insurance_details))
                .withDepth(0)
                .build()
        }

        /**
         * The key is the active profile's user name, or null if no profile has been set.
         */
        private fun createItemForName(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.info_title_name))
                .withKey(this.profile?.userName)
                .withDepth(2)
                .build()
        }

        /**
         * The key is the active profile's e-mail, or null if no profile has been set.
         */
        private fun createItemForEmail(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.info_title_email))
                .withKey(this.profile?.userEmail)
                .withDepth(2)
                .build()
        }

        /**
         * The subscription id is read from `DriveSdk` each time this entry is built, not captured
         * in `create`.
         */
        private fun createItemForSubID(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.info_title_subscription))
                .withKey(DriveSdk.getSubscriptionId())
                .withDepth(2)
                .build()
        }

        /**
         * The client id is read from `DriveSdk` each time this entry is built.
         */
        private fun createItemForClientID(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.info_title_client_id))
                .withKey(DriveSdk.getClientId())
                .withDepth(2)
                .build()
        }

        private fun createItemForHelp(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.help_and_services))
                .withDepth(0)
                .build()
        }

        /**
         * Depth 4 entries in this factory always carry a position, and every position value used
         * here is different from the others.
         */
        private fun createItemForContact(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.menuContact))
                .withDepth(4)
                .withPosition(202)
                .build()
        }

        /**
         * Positions 1001, 1002 and 1003 go to the accident checklist, the FAQ and the emergency
         * contacts. The methods are written in a different order from these numbers.
         */
        private fun createItemForAccidentChecklist(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.accident_checklist_title))
                .withDepth(4)
                .withPosition(1001)
                .build()
        }

        private fun createItemForEmergencyContacts(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.emergency_contacts_title))
                .withDepth(4)
                .withPosition(1003)
                .build()
        }

        private fun createItemForFAQ(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.faq))
                .withDepth(4)
                .withPosition(1002)
                .build()
        }

        private fun createItemForTermsAndConditions(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.termsAndConditions))
                .withDepth(4)
                .withPosition(200)
                .build()
        }

        /**
         * `createListItemFromId` reaches this method only when `customerPortalUrl` is non-empty.
         */
        private fun createItemForCustomerPortal(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.information_screen_client_portal))
                .withDepth(4)
                .withPosition(213)
                .build()
        }

        private fun createItemForDataTerms(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.datatermsAndConditions))
                .withDepth(4)
                .withPosition(201)
                .build()
        }

        private fun createItemForAboutApp(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.information_screen_about_app))
                .withDepth(0)
                .build()
        }

        /**
         * The label comes from the information screen translations rather than `resources`. The
         * key is the version name captured when the factory was created.
         */
        private fun createItemForVersion(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(informationScreenTranslations.version)
                .withKey(appVersionName)
                .withDepth(2)
                .build()
        }

        /**
         * The label is taken from the navigation drawer translations object.
         */
        private fun createItemForDataProtection(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(navigationDrawerTranslations.dataProtectionContact)
                .withDepth(4)
                .withPosition(215)
                .build()
        }

        /**
         * The label comes from the information screen translations.
         */
        private fun createItemForRoadsideAssistance(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(informationScreenTranslations.roadsideAssistance)
                .withDepth(4)
                .withPosition(216)
                .build()
        }

        /**
         * This section header gets its label from the settings screen translations.
         */
        private fun createItemForPreferences(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(settingsScreenTranslations.sectionUserPreferences)
                .withDepth(0)
                .build()
        }

        /**
         * The key is the language label resolved in `create`, so it can be out of date if the
         * locale changes after the factory exists.
         */
        private fun createItemForLanguage(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.language))
                .withKey(currentLanguage)
                .withDepth(2)
                .build()
        }

        /**
         * The key is chosen on each call, using the miles string when `DriveSdk.isUsingMiles()` is
         * true and the kilometres string otherwise. Unlike most depth 4 entries, this one carries
         * both a position and a key.
         */
        private fun createItemForUnit(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.units))
                .withPosition(207)
                .withKey(resources.getString(if (DriveSdk.isUsingMiles()) R.string.units_miles else R.string.units_kilometers))
                .withDepth(4)
                .build()
        }

        /**
         * Depth 5 entries in this factory always pass a boolean to `withExpanded`. Here the
         * boolean is the live notification-mute state from `DriveSdk`.
         */
        private fun createItemForMuteNotifications(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(settingsScreenTranslations.preferenceMuteNotifications)
                .withExpanded(DriveSdk.isNotificationsMuted())
                .withDepth(5)
                .withPosition(209)
                .build()
        }

        /**
         * The expanded flag mirrors `DriveSdk.isAutostartEnabled()` at the moment the entry is
         * built.
         */
        private fun createItemForAutostart(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.autostart))
                .withExpanded(DriveSdk.isAutostartEnabled())
                .withDepth(5)
                .withPosition(205)
                .build()
        }

        private fun createItemForAppStatusCheck(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.app_status_check))
                .withDepth(4)
                .withPosition(214)
                .build()
        }

        /**
         * The expanded flag mirrors `DriveSdk.isWifiOnly()` when the entry is built.
         */
        private fun createItemForWifiOnly(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.wifi_only))
                .withExpanded(DriveSdk.isWifiOnly())
                .withDepth(5)
                .withPosition(208)
                .build()
        }

        /**
         * The key appends a percent sign to the SDK's minimum battery level, so a level of 20 is
         * shown as "20%".
         */
        private fun createItemForBatteryThreshold(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.autostart_battery_threshold))
                .withDepth(4)
                .withPosition(206)
                .withKey("${DriveSdk.getMinBatteryLevel()}%")
                .build()
        }

        /**
         * Unlike the other depth 5 entries, this flag is the consent value captured in `create`,
         * not a live SDK value. A rebuilt entry therefore keeps the old value until a new factory
         * is created.
         */
        private fun createItemForAnalyticsTracking(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.analytics_accept))
                .withExpanded(analyticsEnabled)
                .withDepth(5)
                .withPosition(210)
                .build()
        }

        /**
         * This is a plain depth 4 entry with a label and a position and no key.
         */
        private fun createItemForFlushGPS(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.settings_screen_flush_gps_title))
                .withDepth(4)
                .withPosition(211)
                .build()
        }

        /**
         * The logout entry follows the same label-plus-position pattern as the other depth 4
         * entries.
         */
        private fun createItemForLogout(): MyDriveListItem {
            return MyDriveListItemBuilder()
                .withLabel(resources.getString(R.string.logout))
                .withDepth(4)
                .withPosition(212)
                .build()
        }
    }
