/*
 * Supplies the display strings for profile entries and drawer actions, including one label per
 * contract id.
 */
package com.zennevel.mydriveapp.userprofile;

public interface ProfileLabels {
    String getDefaultLabel();
    String getEmptyLabel();
    String getErrorLabel();
    String getAddLabel();
    String getManageLabel();
    String getSwitchLabel();
    String getLabelFor(String contractId);
}
