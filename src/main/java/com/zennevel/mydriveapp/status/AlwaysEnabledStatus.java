/*
 * Status result that always passes; only its static factory can create instances.
 */
package com.zennevel.mydriveapp.status;

final class AlwaysEnabledStatus implements StatusCheck.StatusResult {

    static AlwaysEnabledStatus enabled() {
        return new AlwaysEnabledStatus();
    }

    private AlwaysEnabledStatus() {
    }

    @Override
    public boolean isOk() {
        return true;
    }
}
