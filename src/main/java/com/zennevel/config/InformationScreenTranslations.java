/*
 * Supplies information screen text: the screen title, plain or with a user name, labels for car,
 * contract, car name and tag, and the roadside assistance and version strings, each fetched by key
 * through ConfigLoader.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Information screen translations
 */
public class InformationScreenTranslations {
    private final Context context;

    public InformationScreenTranslations(final Context context) {
        // Rejected early so getters never pass a null context.
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        this.context = context;
    }

    public String getScreenTitle() {
        return ConfigLoader.getString(context, "information_screen.translations.screen_title");
    }

    public String getScreenTitleWithUserName(final String userName) {
        // Uses a separate key from getScreenTitle; each literal #{user_name} becomes userName, so
        // "Hello #{user_name}" with "user" gives "Hello user", and a null userName throws
        // NullPointerException.
        return (ConfigLoader.getString(context, "information_screen.translations.screen_title_with_user_name")
                .replace("#{user_name}", userName));
    }

    public String getCar() {
        return ConfigLoader.getString(context, "information_screen.translations.car");
    }

    public String getContractId() {
        return ConfigLoader.getString(context, "information_screen.translations.contract_id");
    }

    public String getCarName() {
        return ConfigLoader.getString(context, "information_screen.translations.car_name");
    }

    public String getTagId() {
        return ConfigLoader.getString(context, "information_screen.translations.tag_id");
    }

    public String getRoadsideAssistance() {
        return ConfigLoader.getString(context, "information_screen.translations.roadside_assistance");
    }

    public String getVersion() {
        return ConfigLoader.getString(context, "information_screen.translations.version");
    }
}
