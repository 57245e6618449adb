/*
 * Supplies the manage-users screen's display strings, each looked up through ConfigLoader by a
 * fixed key under manage_users.translations. Plain getters return the stored text as is. The two
 * format methods fetch a template and put the caller's value in place of its placeholder. Nothing
 * is cached, so every call repeats the lookup with the Context kept from construction.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class ManageUsersTranslations {
    private final Context context;

    public ManageUsersTranslations(Context context) {

        // Rejecting null here means every later lookup can pass context to ConfigLoader without
        // checking it.
        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getManageUsersTitle() {

        return ConfigLoader.getString(context, "manage_users.translations.manage_users");
    }

    public String formatLastConnected(String lastConnected) {

        String result;

        result = ConfigLoader.getString(context, "manage_users.translations.last_connected");
        // String.replace swaps every literal occurrence, so the template 'Seen #{last_connected}'
        // with 'today' gives 'Seen today'. A template without the placeholder comes back
        // unchanged, and a null argument throws NullPointerException.
        result = result.replace("#{last_connected}", lastConnected);

        return result;
    }

    public String formatContractId(String contractId) {

        String result;

        result = ConfigLoader.getString(context, "manage_users.translations.contract_id");
        // This works the same way as formatLastConnected: 'Contract #{contract_id}' with 'AB12'
        // yields 'Contract AB12', and every occurrence of the placeholder is replaced.
        result = result.replace("#{contract_id}", contractId);

        return result;
    }

    public String getDeleteUser() {

        return ConfigLoader.getString(context, "manage_users.translations.delete_user");
    }

    public String getDeleteUserDialogTitle() {

        return ConfigLoader.getString(context, "manage_users.translations.delete_user_dialog_title");
    }

    public String getDeleteActiveUserDialogMessage() {

        return ConfigLoader.getString(context, "manage_users.translations.delete_active_user_dialog_message");
    }

    public String getDeleteInactiveUserDialogMessage() {

        return ConfigLoader.getString(context, "manage_users.translations.delete_inactive_user_dialog_message");
    }

    public String getDeleteLastUserDialogMessage() {

        return ConfigLoader.getString(context, "manage_users.translations.delete_last_user_dialog_message");
    }

    public String getAddUser() {

        return ConfigLoader.getString(context, "manage_users.translations.add_user");
    }

    public String getAddUserDialogTitle() {

        return ConfigLoader.getString(context, "manage_users.translations.add_user_dialog_title");
    }

    public String getAddUserDialogMessage() {

        return ConfigLoader.getString(context, "manage_users.translations.add_user_dialog_message");
    }

    public String getAddUserDialogAdd() {

        return ConfigLoader.getString(context, "manage_users.translations.add_user_dialog_add");
    }

    public String getAddUserDialogCancel() {

        return ConfigLoader.getString(context, "manage_users.translations.add_user_dialog_cancel");
    }

    public String getAccountSuspendedMessage() {

        return ConfigLoader.getString(context, "manage_users.translations.account_suspended_message");
    }
}
