/*
 * Single refresh callback for a profile component.
 */
package com.zennevel.mydriveapp.profile;

interface ProfileRefreshable {
    void onRefresh();
}
