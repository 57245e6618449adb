package com.zennevel.mydriveapp.profile.widgets;

import com.zennevel.drivekit.profile.UserProfile;
import com.zennevel.mydriveapp.profile.ScoreSummaryViewModel;
import com.zennevel.mydriveapp.profile.ViewModelCreator;
import com.zennevel.mydriveapp.profile.WidgetType;
import com.zennevel.mydriveapp.profile.WidgetViewModel;
import com.zennevel.sdk.DriveSdk;

import java.util.Locale;

import rx.Observable;

/**
 * Creates the view model of one widget named in the profile_screen_widget config, for example
 * "score_summary". A name that is no WidgetType throws IllegalArgumentException.
 */
public class ConfiguredWidgetCreator implements ViewModelCreator {
    private final WidgetType type;

    public ConfiguredWidgetCreator(String name) {
        this.type = WidgetType.valueOf(name.toUpperCase(Locale.ROOT));
    }

    @Override
    public Observable<WidgetViewModel> createViewModel() {
        switch (type) {
            case SCORE_SUMMARY:
            default:
                // A missing score is -1 in the profile, and no profile at all gives the same
                // empty summary.
                return DriveSdk.getProfile()
                        .map(ConfiguredWidgetCreator::toScoreSummary)
                        .defaultIfEmpty(new ScoreSummaryViewModel(-1, 0f));
        }
    }

    private static WidgetViewModel toScoreSummary(UserProfile profile) {
        float distance = DriveSdk.isUsingMiles() ? profile.getDistanceMiles() : profile.getDistance();
        return new ScoreSummaryViewModel(Math.round(profile.getExpertScore()), Math.max(0f, distance));
    }
}
