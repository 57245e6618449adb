/*
 * Classifies the user from DriveSdk contract status and score, caching the result. Tier 0 means a
 * contract, tier 2 means telematics is possible and the score beats the positive limit, and tier 1
 * covers everything else.
 */
package com.zennevel.mydriveapp.profile;

import android.content.Context;

import com.zennevel.sdk.DriveSdk;

class ProfileTier {
    private final ProgressThresholds settings;
    private final ProfileTextSource translations;
    /**
     * -1 means unresolved; both queries resolve lazily.
     */
    private int cachedTier = -1;

    ProfileTier(Context context) {
        this.settings = new ProfileProviders.ProfileSettings(context);
        this.translations = new ProfileProviders.ProfileTranslations(context);
    }

    boolean isTelematicsPossible() {
        if (cachedTier == -1) {
            resolveTier();
        }

        return cachedTier == 2;
    }

    boolean isContract() {
        if (cachedTier == -1) {
            resolveTier();
        }

        return cachedTier == 0;
    }

    void resolveTier() {
        if (DriveSdk.getContractStatus().equals("contract")) {
            cachedTier = 0;
        } else if (DriveSdk.getContractStatus().equals("telematics_possible") && (DriveSdk.getScore() > settings.getScorePositiveLimit())) {
            cachedTier = 2;
        } else {
            cachedTier = 1;
        }
    }
}
