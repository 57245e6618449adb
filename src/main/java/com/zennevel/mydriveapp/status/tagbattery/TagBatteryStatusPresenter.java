package com.zennevel.mydriveapp.status.tagbattery;

import android.text.TextUtils;

import com.zennevel.battery.TagBatteryLevel;
import com.zennevel.mydriveapp.status.StatusCheck;
import com.zennevel.mydriveapp.status.StatusChecker;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.utils.AppLogger;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Tag battery row: the last level read from the current profile's tag with the time it was read;
 * a profile without a tag, or a level never read, shows as unknown.
 */
public class TagBatteryStatusPresenter {
    private final TagBatteryStatusDisplayer displayer;
    private final ProfileRepository profiles;
    private final StatusChecker source;
    private final AppLogger logger;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public TagBatteryStatusPresenter(TagBatteryStatusDisplayer displayer, ProfileRepository profiles,
                                     StatusChecker source, AppLogger logger) {
        this.displayer = displayer;
        this.profiles = profiles;
        this.source = source;
        this.logger = logger;
    }

    public void start() {
        subscriptions.add(profiles.getCurrentProfile().toObservable()
                .flatMap(profile -> TextUtils.isEmpty(profile.getTagId())
                        ? Observable.<StatusCheck.StatusResult>just(null)
                        : source.checkStatus())
                .subscribe(this::handleStatus,
                        error -> logger.error(error, "Error while checking tag battery status")));
    }

    private void handleStatus(StatusCheck.StatusResult status) {
        TagBatteryResult result = status instanceof TagBatteryResult ? (TagBatteryResult) status : null;
        if (result == null || result.getBatteryLevel() == TagBatteryLevel.INVALID) {
            displayer.displayUnknownBattery();
            displayer.hideLastSeen();
            return;
        }
        if (result.isOk()) {
            displayer.displayNormalBattery(result.getBatteryLevel());
        } else {
            displayer.displayLowBattery(result.getBatteryLevel());
        }
        displayer.displayLastSeen(result.getLastCheckedTime());
    }

    public void stop() {
        subscriptions.clear();
    }
}
