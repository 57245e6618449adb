/*
 * Adapts the DriveSdk user store to the profile model. Every read stream is driven by one
 * BehaviorSubject of switch reasons: a switch, removal or rename pushes a reason, and each
 * subscribed stream re-reads users from the SDK and maps them to UserProfile2 values. A profile's
 * name, tag id and last-connected time come from the user's first Bluetooth tag, with fallbacks
 * when there is none. Writes are lazy Completables that do the SDK work and then emit on the
 * subject, and nothing runs until they are subscribed.
 */
package com.zennevel.mydriveapp.userprofile;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.drivekit.user.User;
import com.zennevel.mydriveapp.AppFlags;
import com.zennevel.mydriveapp.mydriveclasses.CarNameProvider;
import com.zennevel.sdk.DriveSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public final class ProfileRepositoryImpl implements ProfileRepository {

    /**
     * Static, so every instance shares one subject. It starts out holding DEFAULT, so each new
     * subscriber gets an emission at once and reads immediately.
     */
    private static final BehaviorSubject<ProfileRepository.SwitchReason> defaultSwitchSubject = BehaviorSubject.create(SwitchReason.DEFAULT);

    private final CarNameProvider defaultNames;
    private final ConnectionApi tagStore;
    private final Subject<SwitchReason, SwitchReason> switchSubject = defaultSwitchSubject;

    public static ProfileRepositoryImpl create(CarNameProvider defaultNames, ConnectionApi tagStore) {
        return new ProfileRepositoryImpl(defaultNames, tagStore);
    }

    private ProfileRepositoryImpl(CarNameProvider defaultNames, ConnectionApi tagStore) {
        this.defaultNames = defaultNames;
        this.tagStore = tagStore;
    }

    @Override
    public Observable<List<UserProfile2>> getProfiles() {
        // Emits once on subscription and again after every switch. Only users that are not active
        // are kept, so users A (active), B and C give profiles for B and C.
        return loadUsers()
                .map(filterHiddenUsers())
                .map(this::toProfiles);
    }

    private Observable<List<User>> loadUsers() {
        // The emitted reason is ignored; it only triggers a fresh DriveSdk.getUsers() call.
        return switchSubjectStream()
                .map(ignore -> DriveSdk.getUsers());
    }

    private Func1<List<User>, List<User>> filterHiddenUsers() {
        return users -> {
            // Handled first because the capacity below is size minus one, and a negative capacity
            // would throw for an empty list.
            if (users.isEmpty()) {
                return Collections.emptyList();
            }
            List<User> withoutHidden = new ArrayList<>(users.size() - 1);
            for (User user : users) {
                if (!user.isActive()) {
                    withoutHidden.add(user);
                }
            }
            return withoutHidden;
        };
    }

    private List<UserProfile2> toProfiles(List<User> users) {
        List<UserProfile2> profiles = new ArrayList<>(users.size());
        for (User user : users) {
            profiles.add(toProfile(user));
        }
        return profiles;
    }

    @Override
    public Observable<UserProfile2> observeCurrentProfile() {
        return loadCurrentUser()
                .map(this::toProfile);
    }

    private Observable<User> loadCurrentUser() {
        // Re-reads the user for the SDK's current subscription id on every reason, so after a
        // switch this emits the new current profile.
        return switchSubjectStream()
                .map(s -> DriveSdk.getUser(DriveSdk.getSubscriptionId()));
    }

    private UserProfile2 toProfile(User user) {
        String subscriptionId = user.getSubscriptionId();
        String contractId = user.getContractId();
        String name = tagNameOf(user);
        String tagId = tagIdOf(user);
        DateTime lastConnected = lastConnectedOf(user);
        boolean isSuspended = user.isSuspended();
        String userName = user.getName();
        String userEmail = user.getEmailAddress();
        return new UserProfile2(subscriptionId, contractId, name, tagId, lastConnected, isSuspended, userName, userEmail);
    }

    /**
     * Uses the first tag's name; with no tags it falls back to the provider's missing-car name.
     */
    private String tagNameOf(User user) {
        List<BluetoothTag> tags = user.getBluetoothTags();
        if (tags.isEmpty()) {
            return defaultNames.getMissingCarName();
        }
        return tags.get(0).getName();
    }

    /**
     * With no tags, lastConnected is the moment of mapping, so it differs on every read.
     */
    private DateTime lastConnectedOf(User user) {
        List<BluetoothTag> tags = user.getBluetoothTags();
        if (tags.isEmpty()) {
            return new DateTime();
        }
        return new DateTime(tags.get(0).getTimestamp());
    }

    /**
     * The literal fallback keeps tagId non-null, which UserProfile2.equals and hashCode rely on.
     */
    private String tagIdOf(User user) {
        List<BluetoothTag> tags = user.getBluetoothTags();
        if (tags.isEmpty()) {
            return "tag-not-present";
        }
        return tags.get(0).getTagId();
    }

    public Observable<SwitchReason> switchSubjectStream() {
        return switchSubject.asObservable();
    }

    /**
     * Emits the reason of every switch after subscription; the subject's current reason is not
     * replayed, so a subscriber that reloads on a switch does not reload at once.
     */
    @Override
    public Observable<SwitchReason> observeSwitchReason() {
        return switchSubjectStream().skip(1);
    }

    @Override
    public Completable switchFromBackground(UserProfile2 profile) {
        return applySwitch(profile, SwitchReason.FROM_BACKGROUND);
    }

    @Override
    public Completable switchProfile(UserProfile2 profile) {
        return applySwitch(profile, SwitchReason.DEFAULT);
    }

    @Override
    public Single<UserProfile2> getCurrentProfile() {
        // Reads once per subscription and does not wait on the subject, unlike
        // observeCurrentProfile.
        return Single.fromCallable(() -> {
            User user = DriveSdk.getUser(DriveSdk.getSubscriptionId());
            return toProfile(user);
        });
    }

    private Completable applySwitch(UserProfile2 profile, SwitchReason reason) {
        // The SDK switch happens before the emission, so streams that reload on the reason already
        // see the new user. If the SDK throws, the Completable ends with an error and no reason is
        // emitted.
        return Completable.fromAction(() -> {
            DriveSdk.switchToUser(profile.getSubscriptionId());
            switchSubject.onNext(reason);
        });
    }

    @Override
    public Completable removeProfile(final UserProfile2 profile) {
        // The tag is disconnected only after the SDK work and the DEFAULT emission succeed; if the
        // action throws, the disconnect is skipped.
        return Completable.fromAction(() -> {
            String subscriptionId = profile.getSubscriptionId();
            User user = DriveSdk.getUser(subscriptionId);
            // Removing the current user: switch to another one first
            if (user.isActive()) {
                List<User> users = DriveSdk.getUsers();
                // With a single user there is nothing to switch to, so the active user is deleted
                // directly. Otherwise the first inactive user becomes current: removing active A
                // from [A, B, C] switches to B and then deletes A.
                if (users.size() > 1) {
                    List<User> nonHidden = new ArrayList<>(users.size() - 1);
                    for (User current : users) {
                        if (!current.isActive()) {
                            nonHidden.add(current);
                        }
                    }
                    user = nonHidden.get(0);
                    DriveSdk.switchToUser(user.getSubscriptionId());
                }
            }
            // Deletes by the id taken from the profile, not by the reassigned user variable.
            DriveSdk.deleteUser(subscriptionId);

            switchSubject.onNext(SwitchReason.DEFAULT);
        }).andThen(tagStore.disconnect(profile.getTagId()));
    }

    @Override
    public Completable renameProfile(final UserProfile2 profile, String newName) {
        return Completable.fromAction(() -> {
            String subscriptionId = profile.getSubscriptionId();
            User user = DriveSdk.getUser(subscriptionId);

            List<BluetoothTag> tags = user.getBluetoothTags();
            // Thrown inside fromAction, so the returned Completable fails with this exception and
            // nothing is emitted.
            if (tags.isEmpty()) {
                throw new IllegalArgumentException("Can't update profile name for a user with no associated bluetooth tags.");
            }
            BluetoothTag tag = tags.get(0);
            // The name is stored on the first tag, the same tag tagNameOf reads, so reloaded
            // streams show the new name after the DEFAULT emission.
            tag.setName(newName);
            DriveSdk.setBluetoothTag(subscriptionId, tag);
            switchSubject.onNext(SwitchReason.DEFAULT);
        });
    }

    @Override
    public boolean isBlocked() {
        // Once AppFlags.initialized is set, the SDK is not consulted and the result is false.
        if (AppFlags.initialized.get()) {
            return false;
        }
        return DriveSdk.isBlocked();
    }
}
