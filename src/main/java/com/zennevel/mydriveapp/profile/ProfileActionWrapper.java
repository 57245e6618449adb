package com.zennevel.mydriveapp.profile;

import rx.functions.Action0;

/**
 * Adapts a ProfileEvents callback to an Rx Action0; each call forwards to onEnd on the same
 * target.
 */
final class ProfileActionWrapper implements Action0 {

    private final ProfileEvents target;

    private ProfileActionWrapper(ProfileEvents target) {
        this.target = target;
    }

    /**
     * The target is not checked here, so a null target fails only when call runs.
     */
    static Action0 create(ProfileEvents target) {
        return new ProfileActionWrapper(target);
    }

    @Override
    public void call() {
        this.target.onEnd();
    }
}
