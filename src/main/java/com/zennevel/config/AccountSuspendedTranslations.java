/*
 * Supplies the title and description for the suspended-account screen by looking up fixed keys
 * through ConfigLoader with the stored context, fresh on every call.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Account Suspended Screen Translations
 */
public class AccountSuspendedTranslations {
    private final Context context;

    public AccountSuspendedTranslations(final Context context) {
        // Failing here keeps every getter from passing a null context onward.
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        this.context = context;
    }

    public String getTitle() {
        return ConfigLoader.getString(context, "account_suspended.translations.title");
    }

    public String getDescription() {
        return ConfigLoader.getString(context, "account_suspended.translations.description");
    }
}
