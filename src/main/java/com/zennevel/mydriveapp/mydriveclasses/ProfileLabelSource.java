/*
 * Source of a single label string, read through getLabel.
 */
package com.zennevel.mydriveapp.mydriveclasses;

public interface ProfileLabelSource {
    String getLabel();
}
