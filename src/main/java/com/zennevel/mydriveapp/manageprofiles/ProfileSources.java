/*
 * Holds two adapters from the config classes to this package's interfaces. ProfileStringSource
 * forwards each string request to a ManageUsersTranslations built from the context. AppInfoSource
 * supplies the date pattern from ManageUsersSettings. Neither adds logic of its own, so text and
 * formats are decided entirely by the config classes.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.content.Context;

import com.zennevel.config.ManageUsersSettings;
import com.zennevel.config.ManageUsersTranslations;

/**
 * Serves as a container for the two nested adapters.
 */
final class ProfileSources {

    static class ProfileStringSource implements ProfileStrings {

        private final ManageUsersTranslations strings;

        ProfileStringSource(Context context) {
            // The translations object is created once per source and reused for every call.
            this.strings = new ManageUsersTranslations(context);
        }

        @Override
        public String formatContractId(String id) {
            // Contract IDs and last-connected text are formatted entirely by the translations
            // class.
            return strings.formatContractId(id);
        }

        @Override
        public String formatLastConnected(String lastConnected) {
            return strings.formatLastConnected(lastConnected);
        }

        @Override
        public String getManageUsersTitle() {
            return strings.getManageUsersTitle();
        }

        @Override
        public String getDeleteUser() {
            return strings.getDeleteUser();
        }

        @Override
        public String getDeleteUserDialogTitle() {
            return strings.getDeleteUserDialogTitle();
        }

        @Override
        public String getDeleteActiveUserDialogMessage() {
            return strings.getDeleteActiveUserDialogMessage();
        }

        @Override
        public String getDeleteInactiveUserDialogMessage() {
            return strings.getDeleteInactiveUserDialogMessage();
        }

        @Override
        public String getDeleteLastUserDialogMessage() {
            return strings.getDeleteLastUserDialogMessage();
        }

        @Override
        public String getAddUser() {
            return strings.getAddUser();
        }

        @Override
        public String getAddUserDialogTitle() {
            return strings.getAddUserDialogTitle();

        }

        @Override
        public String getAddUserDialogMessage() {
            return strings.getAddUserDialogMessage();

        }

        @Override
        public String getAddUserDialogAdd() {
            return strings.getAddUserDialogAdd();

        }

        @Override
        public String getAddUserDialogCancel() {
            return strings.getAddUserDialogCancel();

        }

        @Override
        public String getAccountSuspendedMessage() {
            // Passes the suspended-account text straight through, like the other methods of this
            // class.
            return strings.getAccountSuspendedMessage();
        }
    }

    static class AppInfoSource implements DatePatternProvider {

        private final ManageUsersSettings info;

        AppInfoSource(Context context) {
            this.info = new ManageUsersSettings(context);
        }

        @Override
        public String getPattern() {
            // The pattern for last-connected dates comes from the settings, not from the
            // translations.
            return info.getLastConnectedDateFormat();
        }
    }
}
