package com.zennevel.mydriveapp.manageprofiles;

/**
 * Texts of the manage-profiles screen: its title, rows, bottom-sheet button and dialogs.
 */
interface ProfileStrings {
    String formatContractId(String id);

    String formatLastConnected(String lastConnected);

    String getManageUsersTitle();

    String getDeleteUser();

    String getDeleteUserDialogTitle();

    String getDeleteActiveUserDialogMessage();

    String getDeleteInactiveUserDialogMessage();

    String getDeleteLastUserDialogMessage();

    String getAddUser();

    String getAddUserDialogTitle();

    String getAddUserDialogMessage();

    String getAddUserDialogAdd();

    String getAddUserDialogCancel();

    String getAccountSuspendedMessage();
}
