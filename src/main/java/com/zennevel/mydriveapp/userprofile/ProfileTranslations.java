package com.zennevel.mydriveapp.userprofile;

/**
 * Profile texts from the config, read through the ProfileLabels the drawer and dialogs use.
 */
public interface ProfileTranslations extends ProfileLabels {
    String manageProfiles();
    String tagSwitchDialogTitle();
    String tagSwitchDialogText();
    String actionDeniedDialogTitle();
    String actionDeniedDialogMessage();
    String accountSuspendedMessage();
    String lastConnected(String date);

    @Override default String getDefaultLabel() { return manageProfiles(); }
    @Override default String getManageLabel() { return tagSwitchDialogTitle(); }
    @Override default String getSwitchLabel() { return tagSwitchDialogText(); }
    @Override default String getEmptyLabel() { return actionDeniedDialogTitle(); }
    @Override default String getErrorLabel() { return actionDeniedDialogMessage(); }
    @Override default String getAddLabel() { return accountSuspendedMessage(); }
    @Override default String getLabelFor(String contractId) { return lastConnected(contractId); }
}
