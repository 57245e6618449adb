/*
 * A single switch saying whether the milestone feature is enabled.
 */
package com.zennevel.mydriveapp.milestones;

public interface MilestoneNotificationSetting {
    boolean isEnabled();
}
