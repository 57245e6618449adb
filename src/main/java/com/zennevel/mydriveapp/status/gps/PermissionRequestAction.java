/*
 * Click listener that asks the requester to show the location permission request. The presenter
 * installs it while the GPS row shows the permission as missing.
 */
package com.zennevel.mydriveapp.status.gps;

final class PermissionRequestAction implements GpsStatusDisplayer.ClickListener {

    private final PermissionRequester requester;

    private PermissionRequestAction(PermissionRequester requester) {
        this.requester = requester;
    }

    static GpsStatusDisplayer.ClickListener of(PermissionRequester requester) {
        return new PermissionRequestAction(requester);
    }

    @Override
    public void onClick() {
        requester.requestLocationPermission();
    }
}
