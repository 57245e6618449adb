/*
 * Supplies the status check screen's texts from ConfigLoader keys under
 * status_check_screen.translations. These are titles for GPS, Bluetooth, mobile data, phone
 * battery and tag battery, descriptions for each check's states, five tag battery level labels and
 * generic on/off values. Three format methods fetch a template and replace its placeholder with a
 * string from the caller; the rest return the stored text. Each call does a fresh lookup through
 * the Context held since construction.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class StatusCheckScreenTranslations {
    private final Context context;

    public StatusCheckScreenTranslations(Context context) {

        // A null Context is refused up front, so no lookup method needs to check it.
        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getScreenTitle() {

        return ConfigLoader.getString(context, "status_check_screen.translations.screen_title");
    }

    public String getHeaderText() {

        return ConfigLoader.getString(context, "status_check_screen.translations.header_text");
    }

    public String getBatterySectionFooter() {

        return ConfigLoader.getString(context, "status_check_screen.translations.battery_section_footer");
    }

    public String getGpsTitle() {

        return ConfigLoader.getString(context, "status_check_screen.translations.gps_title");
    }

    public String getBluetoothTitle() {

        return ConfigLoader.getString(context, "status_check_screen.translations.bluetooth_title");
    }

    public String getMobileDataTitle() {

        return ConfigLoader.getString(context, "status_check_screen.translations.mobile_data_title");
    }

    public String getPhoneBatteryTitle() {

        return ConfigLoader.getString(context, "status_check_screen.translations.phone_battery_title");
    }

    public String getTagBatteryTitle() {

        return ConfigLoader.getString(context, "status_check_screen.translations.tag_battery_title");
    }

    /**
     * Bluetooth, GPS and data each have paired on and off description keys; the caller picks one
     * from the current state.
     */
    public String getBluetoothOffDescription() {

        return ConfigLoader.getString(context, "status_check_screen.translations.bluetooth_off_description");
    }

    public String getBluetoothOnDescription() {

        return ConfigLoader.getString(context, "status_check_screen.translations.bluetooth_on_description");
    }

    public String getGpsOnDescription() {

        return ConfigLoader.getString(context, "status_check_screen.translations.gps_on_description");
    }

    public String getGpsOffDescription() {

        return ConfigLoader.getString(context, "status_check_screen.translations.gps_off_description");
    }

    /**
     * GPS has a third description key, separate from on and off, for the permission-not-granted
     * case.
     */
    public String getGpsPermissionNotGrantedDescription() {

        return ConfigLoader.getString(context, "status_check_screen.translations.gps_permission_not_granted_description");
    }

    public String getDataOffDescription() {

        return ConfigLoader.getString(context, "status_check_screen.translations.data_off_description");
    }

    public String getDataOnDescription() {

        return ConfigLoader.getString(context, "status_check_screen.translations.data_on_description");
    }

    public String formatPhoneBatteryCurrentPercentage(String batteryLevel) {

        String result;

        result = ConfigLoader.getString(context, "status_check_screen.translations.phone_battery_current_percentage");
        // The level arrives as a string, so any percent sign or rounding belongs to the template
        // and the caller: '#{battery_level}%' with '42' gives '42%'. Each occurrence is replaced,
        // and a null level throws NullPointerException.
        result = result.replace("#{battery_level}", batteryLevel);

        return result;
    }

    public String  formatPhoneBatteryThresholdPercentage(String batteryLevel) {

        String result;

        result = ConfigLoader.getString(context, "status_check_screen.translations.phone_battery_threshold_percentage");
        // This uses the same #{battery_level} placeholder as the current-percentage text but a
        // different template key, so one level string can fill either.
        result = result.replace("#{battery_level}", batteryLevel);

        return result;
    }

    /**
     * Low, medium, normal, high and unknown are separate labels; mapping a tag battery reading to
     * one of them happens outside this class.
     */
    public String getTagBatteryLow() {

        return ConfigLoader.getString(context, "status_check_screen.translations.tag_battery_low");
    }

    public String getTagBatteryMedium() {

        return ConfigLoader.getString(context, "status_check_screen.translations.tag_battery_medium");
    }

    public String getTagBatteryNormal() {

        return ConfigLoader.getString(context, "status_check_screen.translations.tag_battery_normal");
    }

    public String getTagBatteryHigh() {

        return ConfigLoader.getString(context, "status_check_screen.translations.tag_battery_high");
    }

    public String getTagBatteryUnknown() {

        return ConfigLoader.getString(context, "status_check_screen.translations.tag_battery_unknown");
    }

    public String formatTagBatteryLastUpdated(String lastUpdatedDate){

        String result;

        result = ConfigLoader.getString(context, "status_check_screen.translations.tag_battery_last_updated");
        // The date is put in as a ready-made string, so no date formatting happens here: 'Updated
        // #{last_updated_date}' with '10:30' becomes 'Updated 10:30'.
        result = result.replace("#{last_updated_date}", lastUpdatedDate);

        return result;
    }

    /**
     * These generic off and on value labels are separate from the per-check descriptions above.
     */
    public String getCheckValueOff() {

        return ConfigLoader.getString(context, "status_check_screen.translations.check_value_off");
    }

    public String getCheckValueOn() {

        return ConfigLoader.getString(context, "status_check_screen.translations.check_value_on");
    }
}
