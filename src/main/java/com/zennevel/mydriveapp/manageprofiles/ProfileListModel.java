/*
 * Backs the profile list: the profile row models in order, then one add-profile row that the count
 * and view-type logic append after them.
 */
package com.zennevel.mydriveapp.manageprofiles;

import java.util.List;

class ProfileListModel {

    static ProfileListModel of(List<ProfileItemViewHolder.ProfileItemModel> profiles,
                               AddProfileItemViewHolder.AddProfileItemModel addProfileItem) {
        return new ProfileListModel(profiles, addProfileItem);
    }

    private final List<ProfileItemViewHolder.ProfileItemModel> profiles;
    private final AddProfileItemViewHolder.AddProfileItemModel addProfileItem;

    ProfileListModel(List<ProfileItemViewHolder.ProfileItemModel> profiles,
                     AddProfileItemViewHolder.AddProfileItemModel addProfileItem) {
        this.profiles = profiles;
        this.addProfileItem = addProfileItem;
    }

    /**
     * Positions index straight into the list; the add row's position lies past its end, so
     * List.get would throw there.
     */
    ProfileItemViewHolder.ProfileItemModel getProfile(int position) {
        return profiles.get(position);
    }

    AddProfileItemViewHolder.AddProfileItemModel getAddProfileItem() {
        return addProfileItem;
    }

    // All profiles plus the trailing "add profile" row
    int getItemCount() {
        return profileCount() + 1;
    }

    /**
     * Example: with 2 profiles, positions 0 and 1 are PROFILE and 2 is ADD_PROFILE; with none,
     * position 0 is ADD_PROFILE.
     */
    ViewType getItemViewType(int position) {
        if (position < profileCount()) {
            return ViewType.PROFILE;
        }
        return ViewType.ADD_PROFILE;
    }

    private int profileCount() {
        return profiles.size();
    }
}
