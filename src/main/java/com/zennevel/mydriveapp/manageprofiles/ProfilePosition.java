/*
 * Position of a profile; selects which delete-confirmation message is shown.
 */
package com.zennevel.mydriveapp.manageprofiles;

enum ProfilePosition {
    ACTIVE,
    INACTIVE,
    LAST
}
