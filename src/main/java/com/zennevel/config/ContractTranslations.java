/*
 * Supplies contract screen text: the last-connected line, the manage-users label, the tag switch
 * and action-denied dialog strings and the suspended-account message, each fetched by a fixed key
 * through ConfigLoader on every call.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Contract translations
 */
public class ContractTranslations {
    private final Context context;

    public ContractTranslations(final Context context) {
        // Null is refused so no getter can pass a null context onward.
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        this.context = context;
    }

    public String getLastConnected(final String lastConnected) {
        // Every literal #{last_connected} is replaced, so "Last: #{last_connected}" with "today"
        // gives "Last: today"; a null argument throws NullPointerException.
        return ConfigLoader.getString(context, "contract.translations.last_connected")
                .replace("#{last_connected}", lastConnected);
    }

    public String getManageUsers() {
        return ConfigLoader.getString(context, "contract.translations.manage_users");
    }

    public String getTagSwitchDialogTitle() {
        return ConfigLoader.getString(context, "contract.translations.tag_switch_dialog_title");
    }

    public String getTagSwitchDialogText() {
        return ConfigLoader.getString(context, "contract.translations.tag_switch_dialog_text");
    }

    public String getActionDeniedDialogTitle() {
        return ConfigLoader.getString(context, "contract.translations.action_denied_dialog_title");
    }

    public String getActionDeniedDialogMessage() {
        return ConfigLoader.getString(context, "contract.translations.action_denied_dialog_message");
    }

    public String getAccountSuspendedMessage() {
        return ConfigLoader.getString(context, "contract.translations.account_suspended_message");
    }
}
