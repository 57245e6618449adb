/*
 * Immutable value that DrawerDataSource builds from the latest profile data and the
 * showingProfiles flag. ProfileDrawerMapper reads it and turns it into a DrawerState. The only
 * concrete subtype is LoadedViewState, and the mapper rejects any other subtype.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import com.zennevel.mydriveapp.home.HomeItem;
import com.zennevel.mydriveapp.userprofile.UserProfile2;

import java.util.List;

/**
 * This class represents what can appear in the drawer. Its only role is to store and expose
 * data: no behaviour here.
 *
 * @see DrawerState
 */
abstract class DrawerViewState {

    /**
     * Always returns a LoadedViewState, so states built here always pass the mapper's instanceof
     * check.
     */
    static DrawerViewState create(UserProfile2 selectedProfile,
            List<UserProfile2> profiles, List<HomeItem> navigationItems, boolean showingProfiles) {
        return new LoadedViewState(
                selectedProfile, profiles, navigationItems, showingProfiles);
    }

    /**
     * The only accessor on the base type; the mapper calls it through a DrawerViewState reference.
     */
    abstract UserProfile2 getSelectedProfile();

    static class LoadedViewState extends DrawerViewState {

        private final UserProfile2 selectedProfile;
        private final List<UserProfile2> profiles;
        private final List<HomeItem> navigationItems;
        /**
         * true selects ProfilesState in the mapper, and false selects NavigationItemsState.
         */
        private final boolean showingProfiles;

        LoadedViewState(UserProfile2 selectedProfile,
                List<UserProfile2> profiles,
                List<HomeItem> navigationItems,
                boolean showingProfiles) {
            this.selectedProfile = selectedProfile;
            this.profiles = profiles;
            this.navigationItems = navigationItems;
            this.showingProfiles = showingProfiles;
        }

        /**
         * The currently selected profile.
         */
        public UserProfile2 getSelectedProfile() {
            return selectedProfile;
        }

        /**
         * Read by the mapper to choose between the expanded profiles header and the collapsed
         * navigation header.
         */
        boolean isShowingProfiles() {
            return showingProfiles;
        }

        /**
         * The list of profiles.
         */
        List<UserProfile2> getProfiles() {
            return profiles;
        }

        List<HomeItem> getNavigationItems() {
            return navigationItems;
        }
    }
}
