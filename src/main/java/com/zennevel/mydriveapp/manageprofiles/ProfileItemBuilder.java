/*
 * Turns a ProfileSnapshot into the list model the view renders: one row per profile plus a
 * trailing add-profile row. Each row's icon, text colour, subtitle and listeners depend on whether
 * the profile equals the current one and whether it is suspended. Current-profile rows get only a
 * long-press listener, while other rows also get a tap that selects them. Every long press reports
 * the profile and a ProfilePosition to the presenter's listener, and buildAction then makes the
 * remove button shown in response.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.manageprofiles.AddProfileItemViewHolder.AddProfileItemModel;
import com.zennevel.mydriveapp.manageprofiles.EmergencyButton.EmergencyButtonModel;
import com.zennevel.mydriveapp.manageprofiles.ProfileItemViewHolder.ProfileItemModel;
import com.zennevel.mydriveapp.userprofile.UserProfile2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

class ProfileItemBuilder {
    private final ProfileStrings labelSource;
    private final DatePatternProvider patternProvider;
    /**
     * Used only to resolve colour resources.
     */
    private final Context context;

    ProfileItemBuilder(ProfileStrings labelSource, DatePatternProvider patternProvider, Context context) {
        this.labelSource = labelSource;
        this.patternProvider = patternProvider;
        this.context = context;
    }

    /**
     * The add row is rebuilt for every snapshot with the same add listener.
     */
    ProfileListModel buildState(ProfileSnapshot snapshot, ProfileSelectionListener callback, ProfileActionListener addProfileListener) {
        return ProfileListModel.of(buildItems(snapshot, callback), buildAddItem(addProfileListener));
    }

    /**
     * Same add row as buildState, but with an empty profile list.
     */
    ProfileListModel buildEmptyState(ProfileActionListener addProfileListener) {
        return new ProfileListModel(Collections.emptyList(), buildAddItem(addProfileListener));
    }

    /**
     * The formatter is built once per snapshot from the provider's pattern and shared by every
     * row. isSingleProfile gives the same answer for each row of one snapshot.
     */
    private List<ProfileItemModel> buildItems(ProfileSnapshot snapshot, ProfileSelectionListener callback) {
        final DateTimeFormatter formatter = DateTimeFormat.forPattern(patternProvider.getPattern());
        final UserProfile2 activeProfile = snapshot.getCurrent();
        final List<UserProfile2> profiles = snapshot.getProfiles();
        final List<ProfileItemModel> items = new ArrayList<>(profiles.size());
        for (UserProfile2 profile : profiles) {
            ProfileItemModel item = buildItem(profile, isSingleProfile(profiles), activeProfile, formatter, callback);
            items.add(item);
        }

        return items;
    }

    /**
     * A snapshot of [A] gives true, so A's long press then reports LAST instead of ACTIVE.
     */
    private boolean isSingleProfile(List<UserProfile2> profiles) {
        return profiles.size() == 1;
    }

    /**
     * The add row reuses the active check colour, and tapping it calls
     * addProfileListener.perform().
     */
    private AddProfileItemModel buildAddItem(final ProfileActionListener addProfileListener) {
        return new AddProfileItemModel(labelSource.getAddUser(),
                ContextCompat.getColor(context, R.color.active_profile_check_color),
                item -> addProfileListener.perform());
    }

    /**
     * License and date are formatted for every row, even though suspended rows show the suspended
     * message instead of the date. A row is built as active whenever the profile equals the
     * snapshot's current profile, so every equal entry is treated as active.
     */
    private ProfileItemModel buildItem(UserProfile2 profile, boolean isSingleProfile, UserProfile2 activeProfile, DateTimeFormatter formatter, ProfileSelectionListener callback) {
        String license = labelSource.formatContractId(profile.getContractId());
        // Calls toString on getLastConnected, so each profile must have a last-connected date,
        // suspended ones included.
        String date = labelSource.formatLastConnected(profile.getLastConnected().toString(formatter));
        int activeColor = ContextCompat.getColor(context, R.color.active_profile_check_color);

        if (profile.equals(activeProfile)) {
            return buildItemForState(profile, isSingleProfile, callback, license, date, activeColor);
        }
        else {
            return buildInactiveItem(profile, callback, license, date, activeColor);
        }
    }

    /**
     * For the current profile, the suspended state takes precedence over the normal active row.
     */
    private ProfileItemModel buildItemForState(UserProfile2 profile, boolean isSingleProfile, ProfileSelectionListener callback, String license, String date, int activeColor) {
        if (profile.isSuspended()) {
            return buildSuspendedItem(profile, isSingleProfile, callback, license, activeColor);
        }
        else {
            return buildActiveItem(profile, isSingleProfile, callback, license, date, activeColor);
        }
    }

    private ProfileItemModel buildSuspendedItem(UserProfile2 profile, boolean isSingleProfile, ProfileSelectionListener callback, String license, int activeColor) {
        int profileTextColor = ContextCompat.getColor(context, R.color.manage_profile_suspended_text_colour);
        // The long press reports LAST when this is the only profile and ACTIVE otherwise; the
        // presenter resets the wizard after removing a LAST profile.
        View.OnLongClickListener listener = isSingleProfile ? buildLastListener(profile, callback) : buildActiveListener(profile, callback);
        return ProfileItemModel.createVisible(R.drawable.ic_account_suspended, profile.getName(),
                license, labelSource.getAccountSuspendedMessage(),
                profileTextColor, activeColor,
                listener);
    }

    /**
     * The current, non-suspended row uses the car icon, normal text colour and last-connected
     * date. It has no tap listener, only the long press.
     */
    private ProfileItemModel buildActiveItem(UserProfile2 profile, boolean isSingleProfile, ProfileSelectionListener callback, String license, String date, int activeColor) {
        int profileTextColor = ContextCompat.getColor(context, R.color.manage_profile_text_colour);
        View.OnLongClickListener listener = isSingleProfile ? buildLastListener(profile, callback) : buildActiveListener(profile, callback);
        return ProfileItemModel.createHidden(R.drawable.ico_nav_car_item, profile.getName(),
                license, date,
                profileTextColor, activeColor,
                listener);
    }

    /**
     * Non-current rows always report INACTIVE on long press, whatever the list size, and a tap
     * asks the listener to select that profile.
     */
    private ProfileItemModel buildInactiveItem(UserProfile2 profile, ProfileSelectionListener callback, String license, String date, int activeColor) {
        View.OnLongClickListener longListener = buildInactiveListener(profile, callback);
        if (profile.isSuspended()) {
            return buildSuspendedInactiveItem(profile, callback, license, activeColor, longListener);
        }
        else {
            return buildInactiveTextItem(profile, callback, license, date, activeColor, longListener);
        }
    }

    /**
     * A suspended non-current row can still be tapped to select it; only its icon, text colour and
     * message differ from a normal inactive row.
     */
    private ProfileItemModel buildSuspendedInactiveItem(final UserProfile2 profile, final ProfileSelectionListener callback, String license, int activeColor, View.OnLongClickListener longListener) {
        int profileTextColor = ContextCompat.getColor(context, R.color.manage_profile_suspended_text_colour);
        return ProfileItemModel.createGone(R.drawable.ic_account_suspended, profile.getName(),
                license, labelSource.getAccountSuspendedMessage(),
                profileTextColor, activeColor,
                view -> callback.onProfileSelected(profile),
                longListener);
    }

    private ProfileItemModel buildInactiveTextItem(final UserProfile2 profile, final ProfileSelectionListener callback, String license, String date, int activeColor, View.OnLongClickListener longListener) {
        int profileTextColor = ContextCompat.getColor(context, R.color.manage_profile_text_colour);
        return ProfileItemModel.createGone(R.drawable.ico_nav_car_item, profile.getName(),
                license, date,
                profileTextColor, activeColor,
                view -> callback.onProfileSelected(profile),
                longListener);
    }

    private View.OnLongClickListener buildActiveListener(UserProfile2 profile, ProfileSelectionListener callback) {
        return buildListener(profile, callback, ProfilePosition.ACTIVE);
    }

    private View.OnLongClickListener buildLastListener(UserProfile2 profile, ProfileSelectionListener callback) {
        return buildListener(profile, callback, ProfilePosition.LAST);
    }

    private View.OnLongClickListener buildInactiveListener(UserProfile2 profile, ProfileSelectionListener callback) {
        return buildListener(profile, callback, ProfilePosition.INACTIVE);
    }

    /**
     * Returning true marks the long click as consumed, so Android does not also deliver a normal
     * click for it.
     */
    private View.OnLongClickListener buildListener(final UserProfile2 profile, final ProfileSelectionListener callback, final ProfilePosition position) {
        return view -> {
            callback.onProfileSelectedAt(profile, position);
            return true;
        };
    }

    /**
     * Builds the remove button for one profile; pressing it passes that profile to the callback.
     */
    EmergencyButtonModel buildAction(final UserProfile2 profile, final ProfileCallback callback) {
        return new EmergencyButtonModel(labelSource.getDeleteUser(),
                item -> callback.accept(profile));
    }
}
