/*
 * Converts a DrawerViewState into one of the two renderable DrawerState variants and attaches the
 * click and loading listeners to each row. In profiles mode it builds an expanded header, one row
 * per profile in input order and a trailing manage row. Otherwise it builds a collapsed header and
 * one row per navigation item. Profile rows take their icon, subtitle and colour from whether the
 * profile is suspended.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.home.HomeItem;
import com.zennevel.mydriveapp.userprofile.HeaderState;
import com.zennevel.mydriveapp.userprofile.ProfileLabels;
import com.zennevel.mydriveapp.userprofile.UserProfile2;
import com.zennevel.mydriveapp.userprofile.multiple.NavigationItemViewHolder.NavigationItem;
import com.zennevel.mydriveapp.userprofile.multiple.ProfileItemViewHolder.ProfileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for mapping the {@link DrawerViewState} to a {@link DrawerState}.
 */
class ProfileDrawerMapper {

    /**
     * Used to resolve row text colours.
     */
    private final Context context;
    private final ProfileLabels labels;
    /**
     * Supplies the date format for a profile's last-connected text.
     */
    private final HeaderState headerState;

    ProfileDrawerMapper(
            Context context, ProfileLabels labels, HeaderState headerState) {

        this.context = context;
        this.labels = labels;
        this.headerState = headerState;
    }

    DrawerState map(
            DrawerViewState state,
            LoadingListener loadingListener,
            NavigationClickListener navigationClickListener,
            ProfileClickListener profileClickListener,
            ManageProfilesListener manageProfilesListener) {
        // Any other subtype throws IllegalArgumentException, and so does a null state, because
        // instanceof is false for null.
        if (state instanceof DrawerViewState.LoadedViewState) {
            DrawerViewState.LoadedViewState loadedState = (DrawerViewState.LoadedViewState) state;

            // For example, 2 profiles produce 4 rows: header, two profile rows and the manage row.
            if (loadedState.isShowingProfiles()) {
                return new DrawerState.ProfilesState(
                        SwitchHeaderViewHolder.SwitchHeader.createExpanded(
                                state.getSelectedProfile(), loadingListener),
                        profileItems(loadedState.getProfiles(), profileClickListener),
                        ManageViewHolder.ManageItem.create(
                                labels.getDefaultLabel(), manageProfilesListener)
                );
            } else {
                // N navigation items produce N+1 rows, the header plus one row per item.
                return new DrawerState.NavigationItemsState(
                        SwitchHeaderViewHolder.SwitchHeader.createCollapsed(
                                state.getSelectedProfile(), loadingListener),
                        navigationItems(loadedState.getNavigationItems(), navigationClickListener)
                );
            }
        } else {
            throw new IllegalArgumentException("Unhandled state: " + state);
        }
    }

    private List<ProfileItem> profileItems(List<UserProfile2> profiles,
            ProfileClickListener clickListener) {
        // Pre-sized, and profile order is kept, so list index i becomes adapter position i+1.
        List<ProfileItem> items = new ArrayList<>(profiles.size());
        for (UserProfile2 profile : profiles) {
            items.add(profileItem(clickListener, profile));
        }
        return items;
    }

    private ProfileItem profileItem(ProfileClickListener clickListener,
            UserProfile2 profile) {
        // Suspended profiles get the suspended icon, the add label and the suspended colour. Their
        // click still passes the profile to the same listener.
        if (profile.isSuspended()) {
            int textColour = ContextCompat.getColor(context, R.color.drawer_suspended_item_text_colour);
            return ProfileItem.create(R.drawable.ic_account_suspended,
                    profile.getName(), labels.getAddLabel(), textColour, view -> clickListener
                            .onProfileClick(profile));
        } else {
            // The last-connected text is formatted with the last-connected date format and then run
            // through the labels.
            String profileLabel = labels.getLabelFor(
                    profile.getLastConnected().toString(headerState.getLastConnectedDateFormat()));
            // The colour is resolved each time a row is mapped.
            int textColour = ContextCompat.getColor(context, R.color.drawer_item_text_colour);
            return ProfileItem.create(R.drawable.ico_nav_car_item,
                    profile.getName(), profileLabel, textColour, view -> clickListener
                            .onProfileClick(profile)
            );
        }
    }

    private List<NavigationItem> navigationItems(List<HomeItem> homeItems,
            NavigationClickListener clickListener) {
        // Input order is kept, and every row shares the one click listener; code, label and source
        // pass through unchanged.
        List<NavigationItem> navigationItems = new ArrayList<>(homeItems.size());
        for (HomeItem item : homeItems) {
            navigationItems.add(
                    NavigationItem.create(item.getCode(), item.getLabel(), item.getSource(),
                            clickListener));
        }
        return navigationItems;
    }
}
