package com.zennevel.mydriveapp.status.tagbattery;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennevel.battery.TagBatteryLevel;
import com.zennevel.connection.ConnectionApi;
import com.zennevel.connection.state.ConnectionState;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Single;

/**
 * The tag's battery: each time the current profile's tag connects its level is read, and the
 * last level handled is kept with the time it was read (prefs "MYDRIVE_APP_PREFS").
 */
public class TagBatteryLevelService {

    private static final String LEVEL = "tag_battery_level";
    private static final String CHECKED = "tag_battery_checked";

    private final ProfileRepository profiles;
    private final ConnectionApi connection;
    private final SharedPreferences prefs;

    public TagBatteryLevelService(Context context, ProfileRepository profiles, ConnectionApi connection) {
        this.profiles = profiles;
        this.connection = connection;
        this.prefs = context.getSharedPreferences("MYDRIVE_APP_PREFS", Context.MODE_PRIVATE);
    }

    public Observable<TagBatteryLevel> observeTagBatteryLevel() {
        return connection.observeConnectionState()
                .filter(state -> state == ConnectionState.CONNECTED)
                .flatMap(state -> profiles.getCurrentProfile().toObservable())
                .flatMap(profile -> connection.fetchDevice(profile.getTagId()).toObservable())
                .map(device -> TagBatteryLevel.Companion.fromLevel(device.getBatteryLevel()));
    }

    public void handleTagBatteryLevel(TagBatteryLevel level) {
        prefs.edit().putString(LEVEL, level.name()).putLong(CHECKED, System.currentTimeMillis()).apply();
    }

    public Single<TagBatteryLevel> getBatteryLevel() {
        return Single.fromCallable(() -> TagBatteryLevel.valueOf(prefs.getString(LEVEL, TagBatteryLevel.INVALID.name())));
    }

    public Single<DateTime> lastCheckedTime() {
        return Single.fromCallable(() -> new DateTime(prefs.getLong(CHECKED, 0)));
    }
}
