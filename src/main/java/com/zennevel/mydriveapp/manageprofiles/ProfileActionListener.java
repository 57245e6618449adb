/*
 * A single action with no arguments and no result, run on demand.
 */
package com.zennevel.mydriveapp.manageprofiles;

interface ProfileActionListener {
    void perform();
}
