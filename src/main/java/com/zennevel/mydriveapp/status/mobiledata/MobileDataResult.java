/*
 * Immutable network result made only through its two factories, and isOk returns the connected
 * flag. Equality is Object identity, so two separate results never compare equal.
 */
package com.zennevel.mydriveapp.status.mobiledata;

import com.zennevel.mydriveapp.status.StatusCheck;

final class MobileDataResult implements StatusCheck.StatusResult {
    static MobileDataResult connected() {
        return new MobileDataResult(true);
    }

    static MobileDataResult disconnected() {
        return new MobileDataResult(false);
    }

    private final boolean connected;

    private MobileDataResult(boolean connected) {
        this.connected = connected;
    }

    @Override
    public boolean isOk() {
        return connected;
    }
}
